package com.android.leji.mine.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 退出登录确认框: cancel closes it, confirm hands over to the listener.
 */
public class LogoutIMDialog extends SomeAccessDialog {

    public LogoutIMDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId, "确定退出当前账号吗?");
    }

    public interface MyListenerInterface extends SomeAccessDialog.MyListenerInterface {
    }
}
