package com.misaza.zhongnengpower.utils.log;

import android.util.Log;

public class XLog {

    private static final String TAG = "XLog";

    /**
     * Exception messages may be null, which Log does not take, so the text is passed through
     * String.valueOf.
     */
    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
