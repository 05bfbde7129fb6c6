/*
 * Shows a coupon report as two tabs, claimed and used, in a ViewPager. The coupon id from the
 * intent is given to the pager adapter, and the TabLayout builds its tabs from that adapter.
 */
package com.android.leji.shop.spread.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.android.common.JView;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.shop.spread.adapter.CouponCountVPAdapter;

public class CouponCountActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Coupon id, or 0 if the intent carries none; it is passed unchanged to the adapter.
     */
    private long mId;
    private String[] mTitle;
    private CouponCountVPAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_coupon_count);
        initToolBar("数据报表");

        mId = getIntent().getLongExtra("id", 0);
        // The order of these titles is the order of the tabs.
        mTitle = new String[]{"领取情况", "使用情况"};

        initView();
    }

    private void initView() {
        mAdapter = new CouponCountVPAdapter(getSupportFragmentManager(), mTitle, mId);
        mViewPager.setAdapter(mAdapter);
        // Tabs are created from the adapter's pages, so the adapter has to be set first.
        mTabLayout.setupWithViewPager(mViewPager);
        // Both indicator values come from converting 60 with Jdp2px.px2dip, so they depend on
        // screen density.
        JView.setIndicator(mTabLayout, Jdp2px.px2dip(mContext, 60), Jdp2px.px2dip(mContext, 60));
    }

    public static void launch(Context context, long id) {
        Intent intent = new Intent(context, CouponCountActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
