/*
 * Shows a login-expired screen. It calls MyApp.logout as soon as the screen is created, before any
 * tap. The login button opens LoginActivity and finishes this screen, so pressing back from login
 * does not return here.
 */
package com.android.leji.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.leji.R;
import com.android.leji.mine.ui.LoginActivity;

/**
 * 登录失效: 服务器答复未登录时打开, 清除登录信息, 可重新登录
 */
public class OfflineActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        initToolBar("登录失效");
        MyApp.logout();
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.launch(mContext);
                finish();
            }
        });
    }
}
