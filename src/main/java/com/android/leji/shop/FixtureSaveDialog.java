/*
 * Shows a two-button prompt over the activity that created it. tv_fixture_exit closes the prompt
 * and finishes that activity, while tv_fixture_save closes it and clicks the activity's tv_right
 * view. onCreate sets the content view, binds the clicks and then sizes the window.
 */
package com.android.leji.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.leji.R;

/**
 * 退出店铺装修时的提示: 保存 runs the screen's own 保存 (its tv_right), 不保存 leaves the screen.
 */
public class FixtureSaveDialog extends Dialog {

    private Activity mActivity;

    public FixtureSaveDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // Throws ClassCastException unless the context is an Activity. The dialog needs that
        // activity for its window manager, finish() and findViewById.
        mActivity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fixture_save);
        ButterKnife.bind(this);
        WindowManager manager = mActivity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is 80% of the display width, cut to an int: a display 1080 pixels wide gives
        // 864.
        params.width = (int) (display.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(params);
    }

    @OnClick({R.id.tv_fixture_exit, R.id.tv_fixture_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fixture_exit:
                dismiss();
                mActivity.finish();
                break;
            case R.id.tv_fixture_save:
                dismiss();
                // Looks only in the activity's layout; without a tv_right view the prompt just
                // closes.
                View save = mActivity.findViewById(R.id.tv_right);
                if (save != null) {
                    save.performClick();
                }
                break;
        }
    }
}
