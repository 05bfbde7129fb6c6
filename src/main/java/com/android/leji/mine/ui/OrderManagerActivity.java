/*
 * Hosts a two-tab pager in which each page is a fresh OrderChartLineFragment. The page position is
 * passed as the "id" argument, so 0 matches the first title and 1 the second. Tapping the order
 * row opens OrdersManageActivity.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.widget.JViewPager;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.shop.orders.ui.OrdersManageActivity;
import com.android.leji.shop.ui.OrderChartLineFragment;

public class OrderManagerActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    JViewPager mViewPager;

    /**
     * Tab titles; their length sets the page count and their order matches the positions handed to
     * the fragments.
     */
    private String[] mTitles;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_ordermanager);
        initToolBar("订单");
        initView();
    }

    private void initView() {
        mTitles = new String[]{"7天", "30天"};
        // A state pager adapter builds each fragment on demand from its position and can destroy
        // and recreate it, so everything a page needs must be in its arguments.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                OrderChartLineFragment orderChartLineFragment = new OrderChartLineFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", position);
                orderChartLineFragment.setArguments(bundle);
                return orderChartLineFragment;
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
        // Must run after the adapter is set, because the tabs are built from getCount and
        // getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick(R.id.rlayout_order)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlayout_order:/*订单管理*/
                launch(mContext, OrdersManageActivity.class);
                break;
        }
    }

    /**
     * Starts the screen with no extras; it needs no input.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, OrderManagerActivity.class);
        context.startActivity(intent);
    }
}
