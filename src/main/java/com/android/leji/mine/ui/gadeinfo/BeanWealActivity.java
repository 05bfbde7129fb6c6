/*
 * Shows a fixed information screen with no logic of its own: after base setup it binds
 * activity_bean_weal and sets the toolbar title.
 */
package com.android.leji.mine.ui.gadeinfo;

import android.os.Bundle;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

/**
 * 乐豆福利
 *
 */
public class BeanWealActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_bean_weal);
        initToolBar("乐豆福利");
    }
}
