/*
 * Shows a fixed information screen with no logic of its own: after base setup it binds
 * activity_team_forward and sets the toolbar title.
 */
package com.android.leji.mine.ui.gadeinfo;

import android.os.Bundle;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

/**
 * 团队业绩奖励
 *
 */
public class TeamForwardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_team_forward);
        initToolBar("团队业绩奖励");
    }
}
