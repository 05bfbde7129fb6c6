/*
 * Shows a fixed information screen with no logic of its own: after base setup it binds
 * activity_shop_manage and sets the toolbar title.
 */
package com.android.leji.mine.ui.gadeinfo;

import android.os.Bundle;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

/**
 * 商城经营资格
 *
 */
public class ShopManageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_manage);
        initToolBar("商城经营资格");
    }
}
