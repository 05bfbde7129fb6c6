/*
 * Screen that binds the activity_coupon_rain layout and its one image view, then sets a toolbar
 * title; it does nothing more.
 */
package com.android.leji.video.ui;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

public class CouponRainActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_coupon_rain);
        initToolBar("一起来抢红包雨");
    }
}
