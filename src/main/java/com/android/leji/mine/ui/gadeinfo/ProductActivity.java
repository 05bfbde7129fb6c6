/*
 * Shows a fixed information screen with no logic of its own: after base setup it binds
 * activity_product and sets the toolbar title.
 */
package com.android.leji.mine.ui.gadeinfo;

import android.os.Bundle;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

/**
 * 产品自主权
 *
 */
public class ProductActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_product);
        initToolBar("产品自主权");
    }
}
