/*
 * Shows a tab bar with three plate categories. Each page is a ShopInsertPlateFragment that learns
 * its category from the tab position.
 */
package com.android.leji.shop.editshop.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

public class ShopInsertPlateActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private String[] mTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_insert_plate);
        initToolBar("板块选择");
        // The title order fixes the index each fragment receives, so reordering the titles changes
        // what each page is given.
        mTitles = new String[]{"推荐商品", "推广活动", "楼层广告"};
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTab.setupWithViewPager(mViewPager);
    }

    private class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built on each request and gets its tab index (0, 1 or 2) under the
            // key "id". The page count follows mTitles.
            ShopInsertPlateFragment fragment = new ShopInsertPlateFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id",position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }
    }
}
