package com.android.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.leji.app.MyApp;

/**
 * 全局Toast: shows a short toast on the application context (MyApp.getAppContext, set in
 * MyApp.onCreate), so callers need no Context. Calls from other threads are posted to the main
 * thread. A new message replaces the one still on screen.
 */
public class JToast {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private JToast() {
    }

    public static void show(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(msg);
        } else {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showNow(msg);
                }
            });
        }
    }

    private static void showNow(String msg) {
        Context context = MyApp.getAppContext();
        if (context == null || msg == null) {
            JLog.e("JToast: " + msg);
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
