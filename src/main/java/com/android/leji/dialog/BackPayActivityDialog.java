/*
 * Modal dialog at 80% of the screen width, centered, with two buttons; one hands control back to
 * the caller through MyOnclickInterface, and the other closes the dialog. The host Activity is
 * kept so that onCreate can read its display size.
 */
package com.android.leji.dialog;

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

public class BackPayActivityDialog extends Dialog {

    private Activity mActivity;
    public MyOnclickInterface myOnclickInterface;

    public BackPayActivityDialog(@NonNull Context context, @StyleRes int themeResId, MyOnclickInterface myOnclickInterface) {
        super(context, themeResId);
        // The cast requires an Activity context; any other Context throws ClassCastException here,
        // before the dialog is shown.
        mActivity = (Activity) context;

        this.myOnclickInterface = myOnclickInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind so that the ids in @OnClick resolve to
        // inflated views.
        setContentView(R.layout.back_pay_dialog);
        ButterKnife.bind(this);
        // The back key and touches outside the dialog do not dismiss it, so it closes only through
        // a button.
        setCancelable(false);
        WindowManager manager = mActivity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 1080-pixel-wide display gives (int)(1080 * 0.8) = 864 pixels.
        params.width = (int) (display.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(params);
    }

    @OnClick({R.id.confirm, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                //取消
                myOnclickInterface.onConfirm();
                break;
            case R.id.confirm:
                cancel();
                break;
        }
    }


    public interface MyOnclickInterface {
        void onConfirm();
    }
}
