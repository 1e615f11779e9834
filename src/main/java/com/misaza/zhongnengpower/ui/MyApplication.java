package com.misaza.zhongnengpower.ui;

import android.app.Application;
import android.widget.Toast;

import com.misaza.zhongnengpower.utils.Utils;

/**
 * Application entry: hands its context to Utils, which Storage and the toasts below read.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }

    /**
     * Shows a short toast with the application context, so it needs no activity.
     */
    public static void toasts(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
