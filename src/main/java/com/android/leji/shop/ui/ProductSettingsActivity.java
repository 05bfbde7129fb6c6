/*
 * Shows the goods picker in tabs, one ProductSettingFragment per goods type. Launch extras decide
 * the tabs: a verifyState of "1" adds a third type, and any other value gives two tabs. The
 * fragments are built once and kept in mFragments, and the adapter returns them by position.
 * Selecting a page calls that fragment's onResume so it can refresh. The "id" extra is exposed
 * through the public type field.
 */
package com.android.leji.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.shop.bean.AppointGoodsBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.android.leji.shop.fragments.ProductSettingFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductSettingsActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private int mCount = 1;
    private String[] mTitles;
    private int[] mTypes;

    private MyViewPagerAdapter mAdapter;
    private ArrayList<ProductSettingFragment> mFragments;
    public List<ShopMultyPlateImgListBean> mCheckList;
    public boolean isflag = true;
    public String type;
    private List<AppointGoodsBean> appointGoodsBeanList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_product_settings);
        initToolBar("指定商品");
        initFragments();

    }

    private void initFragments() {
        type = getIntent().getStringExtra("id");
        // launch always writes verifyState as a String, so this comparison never sees null when
        // started through launch. With verifyState 1 the tabs are types 1, 2 and 3, and otherwise
        // only types 1 and 2.
        if (getIntent().getStringExtra("verifyState").equals("" + "1")) {
            mTitles = new String[]{"智能商品", "共享商品", "自主商品"};
            mTypes = new int[]{1, 2, 3};
        } else {
            mTitles = new String[]{"智能商品", "共享商品"};
            mTypes = new int[]{1, 2};
        }

        mCheckList = new ArrayList<>();
        // A limit of 3 keeps every page, at most three, alive when off screen.
        mViewPager.setOffscreenPageLimit(3);
        mAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mFragments = new ArrayList<>();

        // Fragment order follows mTypes, so position i in the pager always holds the fragment for
        // mTypes[i].
        for (int i = 0; i < mTypes.length; i++) {
            ProductSettingFragment fragment = ProductSettingFragment.newInstance("" + mTypes[i]);
            mFragments.add(fragment);
        }

        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                final Fragment ff = (Fragment) mAdapter.instantiateItem(mViewPager, i);
                // onResume is called directly so the selected tab reloads each time it is shown,
                // even when the fragment is already resumed.
                ff.onResume();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mTabLayout.setupWithViewPager(mViewPager);

    }

    /**
     * verifyState is turned into a String here because initFragments compares it as text.
     */
    public static void launch(Context context, String type, int verifyState) {
        Intent intent = new Intent(context, ProductSettingsActivity.class);
        intent.putExtra("verifyState", "" + verifyState);
        intent.putExtra("id", type);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * getCount comes from mTitles and getItem from mFragments, and these have the same length
     * because both are built from the same branch.
     */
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
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }
    }
}
