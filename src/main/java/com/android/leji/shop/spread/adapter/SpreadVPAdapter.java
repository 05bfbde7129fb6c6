/*
 * Pager adapter whose pages are either all red-packet lists or all coupon lists, chosen once by
 * the type passed to the constructor; each page is told its tab index.
 */
package com.android.leji.shop.spread.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.android.leji.shop.spread.ui.CouponSpreadFragment;
import com.android.leji.shop.spread.ui.RedPackageSpreadFragment;

/**
 * 推广列表VP adapter: type 1 红包雨, type 2 优惠券; each page gets its tab "position".
 */

public class SpreadVPAdapter extends FragmentStatePagerAdapter {

    public static final int TYPE_RED_PACKAGE = 1;
    public static final int TYPE_COUPON = 2;

    private int mType;
    private String[] mTitles;

    public SpreadVPAdapter(FragmentManager fm, int type, String[] titles) {
        super(fm);
        mType = type;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Only TYPE_RED_PACKAGE gives red-packet pages; TYPE_COUPON and any other value give
        // coupon pages.
        if (mType == TYPE_RED_PACKAGE) {
            fragment = new RedPackageSpreadFragment();
        } else {
            fragment = new CouponSpreadFragment();
        }
        Bundle bundle = new Bundle();
        // The tab index is passed as "position", e.g. the third tab gets 2.
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count equals the number of titles.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
