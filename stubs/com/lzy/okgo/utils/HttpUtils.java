// Small working replacement of the OkGo HTTP library's HttpUtils, written for this app.
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

/** Runs code on the main thread. */
public class HttpUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
