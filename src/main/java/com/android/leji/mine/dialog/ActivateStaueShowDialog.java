package com.android.leji.mine.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 激活下级确认框: confirm and cancel both go to the listener.
 */
public class ActivateStaueShowDialog extends TransAntsValueDialog {

    public ActivateStaueShowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId, "确定为该会员激活分销业绩通道吗?");
    }

    public interface MyListenerInterface extends TransAntsValueDialog.MyListenerInterface {
    }
}
