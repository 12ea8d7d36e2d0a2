package com.alrovio.tf.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * A short toast on the running application's context: the app has no Application class of its own to hold one.
 */
public class ToastUtils {
    public static void show(String msg) {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
