// Stand-in for the com.enjoy.xbase library's SPUtils, written for this project: text values kept in
// SharedPreferences (the project stores strings only).
package com.enjoy.xbase.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("sp_data", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        sp(context).edit().putString(key, String.valueOf(value)).apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return sp(context).getString(key, (String) defaultValue);
    }
}
