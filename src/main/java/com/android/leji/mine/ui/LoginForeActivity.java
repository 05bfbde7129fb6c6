/*
 * Entry screen with two buttons: one opens the password login screen and the other opens
 * registration.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

public class LoginForeActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_login_fore);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginForeActivity.class));
    }

    /**
     * NEW_TASK with CLEAR_TASK removes every activity in the task first, so this screen becomes
     * the only one and Back leaves the app instead of returning to an earlier screen.
     */
    public static void launchTop(Context context) {
        Intent intent = new Intent(context, LoginForeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }


    @OnClick({R.id.btn_login, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                LoginActivity.launch(mContext);
                break;
            case R.id.btn_register:
                RegisterActivity.launch(mContext);
                break;
        }
    }
}
