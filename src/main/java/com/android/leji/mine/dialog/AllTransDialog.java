package com.android.leji.mine.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 全部转入确认框: the HinDialog layout and buttons with a fixed question.
 */
public class AllTransDialog extends HinDialog {

    public AllTransDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId, "确定将全部代金券转入吗?");
    }

    public interface ListenerInterface extends HinDialog.ListenerInterface {
    }
}
