package com.android.leji.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * A toast in the middle of the screen, for confirmations such as "added to cart". One instance
 * serves the app, and a new message replaces the one still showing.
 */
public class ToastComment {
    private static ToastComment sInstance;

    private Toast mToast;

    private ToastComment() {
    }

    public static synchronized ToastComment createToastConfig() {
        if (sInstance == null) {
            sInstance = new ToastComment();
        }
        return sInstance;
    }

    public void ToastShow(Context context, String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }
}
