/*
 * Shows the screen that follows a withdrawal request, which is opened by launch. Its one button
 * just closes the screen.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

public class CashResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_cash_result);
        initToolBar("审核");
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, CashResultActivity.class));
    }


    @OnClick(R.id.start_main)
    public void onViewClicked() {
        finish();
    }
}
