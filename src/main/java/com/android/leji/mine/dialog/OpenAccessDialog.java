package com.android.leji.mine.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 通道开启结果框: shows the given text; confirm hands over to the listener.
 */
public class OpenAccessDialog extends SomeAccessDialog {

    public OpenAccessDialog(@NonNull Context context, int themeResId, String content) {
        super(context, themeResId, content);
    }

    public void setmInterface(MyListenerInterface mInterface) {
        setMyListenerInterface(mInterface);
    }

    public interface MyListenerInterface extends SomeAccessDialog.MyListenerInterface {
    }
}
