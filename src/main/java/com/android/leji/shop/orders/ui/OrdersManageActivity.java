/*
 * Shows the store's orders on two swipeable pages under a tab bar, one page for each entry of
 * mTitles. The pager adapter builds a new fragment for each page with an int "id" argument, and
 * setupWithViewPager creates the tabs from getPageTitle.
 */
package com.android.leji.shop.orders.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

/**
 * 订单管理: the store's orders by status, one page for normal orders (OrdersManageFragment,
 * starting on 待付款) and one for 特惠 orders (OrdersManageFragment_o, all tabType 0).
 */
public class OrdersManageActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Page titles; their count sets the page count, so getItem only ever sees positions 0 and 1.
     */
    private final String[] mTitles = new String[]{"普通订单", "特惠订单"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_orders_manage_tabs);
        initToolBar("订单管理");
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            // FragmentStatePagerAdapter can call this again after it destroys a page's fragment,
            // so every call builds a new fragment with its own arguments.
            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                Bundle bundle = new Bundle();
                if (position == 0) {
                    fragment = new OrdersManageFragment();
                    bundle.putInt("id", 10);
                } else {
                    fragment = new OrdersManageFragment_o();
                    bundle.putInt("id", 0);
                }
                // Arguments are attached before the fragment is returned, so they are available
                // when the fragment is created.
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // Creates one tab per page from getPageTitle and keeps the tab selection and the pager
        // page in step.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
