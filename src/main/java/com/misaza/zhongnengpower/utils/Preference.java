package com.misaza.zhongnengpower.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in one private SharedPreferences file.
 */
public class Preference {

    private static final String NAME = "preference";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveStringPreferences(Context context, String key, String value) {
        // apply updates the in-memory copy at once, so a read right after sees the new value.
        get(context).edit().putString(key, value).apply();
    }

    public static String getStringPreferences(Context context, String key, String defValue) {
        return get(context).getString(key, defValue);
    }
}
