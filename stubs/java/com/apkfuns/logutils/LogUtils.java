// Stand-in for the LogUtils library's com.apkfuns.logutils.LogUtils, written for this project: logs to logcat.
package com.apkfuns.logutils;

import android.util.Log;

public class LogUtils {
    public static void e(Object msg) {
        Log.e("LogUtils", String.valueOf(msg), msg instanceof Throwable ? (Throwable) msg : null);
    }
}
