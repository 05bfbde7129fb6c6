package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: one MyOrderFragment per order state, then the 特惠 (resale) orders in one
 * MyOrderFragment_o (tabType 0, all of them, as the store's 特惠订单 asks). The first tab to show
 * comes from the "id" extra (a number as text) or the "index" extra (an int); without either it is "全部".
 */
public class MyOrderListActivity extends BaseActivity {

    private static final String[] TITLES = {"全部", "待付款", "待收货", "待评价", "退款", "特惠订单"};
    /** Order states of the tabs, -1 for all (see OrderUtils). */
    private static final int[] STATES = {-1, 10, 30, 40, 50};

    @BindView(R.id.tab_top)
    TabLayout mTabTop;
    @BindView(R.id.pager_order)
    ViewPager mPagerOrder;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyOrderListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_my_order_list);
        initToolBar("我的订单");
        final List<Fragment> fragments = new ArrayList<>();
        for (int state : STATES) {
            fragments.add(new MyOrderFragment(state));
        }
        fragments.add(new MyOrderFragment_o(0));
        mPagerOrder.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mTabTop.setupWithViewPager(mPagerOrder);
        mPagerOrder.setCurrentItem(getStartIndex());
    }

    private int getStartIndex() {
        int index = getIntent().getIntExtra("index", 0);
        String id = getIntent().getStringExtra(EXTRA_STR_ID);
        if (id != null) {
            try {
                index = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                index = 0;
            }
        }
        return index >= 0 && index < TITLES.length ? index : 0;
    }
}
