package com.android.leji.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value settings in one SharedPreferences file, opened by init in MyApp.onCreate.
 * Before init, reads give the defaults and writes are dropped.
 */
public class SharedUtil {
    private static final String NAME = "leji_shared";

    private static SharedPreferences sPreferences;

    private SharedUtil() {
    }

    public static void init(Context context) {
        sPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        if (sPreferences != null) {
            sPreferences.edit().putString(key, value).apply();
        }
    }

    public static void putInt(String key, int value) {
        if (sPreferences != null) {
            sPreferences.edit().putInt(key, value).apply();
        }
    }

    /** The stored int, 0 when there is none. */
    public static int getInt(String key) {
        return sPreferences == null ? 0 : sPreferences.getInt(key, 0);
    }

    public static void putBoolean(String key, boolean value) {
        if (sPreferences != null) {
            sPreferences.edit().putBoolean(key, value).apply();
        }
    }

    /** The stored boolean, false when there is none. */
    public static boolean getBoolean(String key) {
        return sPreferences != null && sPreferences.getBoolean(key, false);
    }
}
