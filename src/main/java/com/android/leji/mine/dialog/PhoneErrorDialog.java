/*
 * Android dialog whose layout is set in onCreate and then bound by Butter Knife, after which its
 * single annotated button dismisses it.
 */
package com.android.leji.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.leji.R;

/**
 * 手机号有误提示框: one confirm button that closes it.
 */
public class PhoneErrorDialog extends Dialog {

    public PhoneErrorDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_phone_error);
        // Binding must come after setContentView, because it looks up the button in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bt_confirm)
    public void onClick() {
        dismiss();
    }
}
