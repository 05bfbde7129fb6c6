/*
 * Shows a fixed information screen for team management: after base setup it binds the
 * activity_share_weal layout and sets the toolbar title.
 */
package com.android.leji.mine.ui.gadeinfo;

import android.os.Bundle;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

/**
 * 团队管理
 *
 */
public class TeamManagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_share_weal);
        initToolBar("团队管理");
    }
}
