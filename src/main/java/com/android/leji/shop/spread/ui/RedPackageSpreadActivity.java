/*
 * Hosts the red-packet-rain list screen. A ViewPager with three tabs is set up, and the tab layout
 * is linked to it. The toolbar's right-hand text view is shown with an add icon, and tapping it
 * opens the add screen with type 1. The tab titles are given in the same order as
 * RedPackageSpreadFragment's position-to-status mapping: ongoing, not started, ended.
 */
package com.android.leji.shop.spread.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.shop.spread.adapter.SpreadVPAdapter;

/**
 * 红包雨
 */
public class RedPackageSpreadActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private SpreadVPAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_red_package_spread);
        initToolBar("红包雨");
        // tv_right is shown here and given a left-hand add icon, with no other drawables.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
        initView();
    }

    private void initView() {
        // The 1 passed here is the same type value that the add button below uses for red-packet
        // rain.
        mAdapter = new SpreadVPAdapter(getSupportFragmentManager(), 1, new String[]{"进行中", "未开始", "已结束"});
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager reads the tab titles from the adapter, so the adapter must be set
        // first.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                //添加红包雨页面
                AddRedPackageSpreadActivity.launch(mContext, 1);
                break;
        }
    }
}
