/*
 * Shows a fixed information screen with no logic of its own: after base setup it binds
 * activity_share_forward and sets the toolbar title.
 */
package com.android.leji.mine.ui.gadeinfo;

import android.os.Bundle;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

/**
 * 分享奖励
 *
 */
public class ShareForwardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_share_forward);
        initToolBar("分享奖励");
    }
}
