/*
 * Reuses BackPayActivityDialog's two buttons but swaps in its own confirm callback. That callback
 * dismisses the dialog and then finishes the hosting Activity.
 */
package com.android.leji.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

/**
 * 确认订单页返回时的挽留弹窗: 与 BackPayActivityDialog 相同的两个按钮, 选择离开时关闭确认订单页.
 */
public class BackCreaderActivityDialog extends BackPayActivityDialog {

    public BackCreaderActivityDialog(@NonNull Context context, @StyleRes int themeResId) {
        // Passes null as the callback because the Activity is not known yet; myOnclickInterface is
        // assigned just below.
        super(context, themeResId, null);
        // The cast requires an Activity context. Building the dialog with any other Context throws
        // ClassCastException here.
        final Activity activity = (Activity) context;
        myOnclickInterface = new MyOnclickInterface() {
            @Override
            public void onConfirm() {
                dismiss();
                activity.finish();
            }
        };
    }
}
