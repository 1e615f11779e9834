package com.misaza.zhongnengpower.utils;

import android.content.Context;

/**
 * Holds the application context that MyApplication hands over in onCreate.
 */
public class Utils {

    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
