package com.android.common;

import android.util.Log;

/**
 * 日志工具: debug and error lines under one tag, so the app's own log lines can be filtered.
 */
public class JLog {
    private static final String TAG = "JLog";

    private JLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
