// Stand-in for the com.enjoy.xbase library's CmToast, written for this project: a plain Toast
// (nothing when the screen is already gone and there is no context).
package com.enjoy.xbase.ui.other;

import android.content.Context;
import android.widget.Toast;

public class CmToast {
    public static void showLong(Context context, String msg) {
        if (context != null) Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showShort(Context context, String msg) {
        if (context != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
