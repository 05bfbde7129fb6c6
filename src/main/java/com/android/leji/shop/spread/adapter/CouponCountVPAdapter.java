/*
 * Pager adapter that gives each tab a new CouponCountFragment for the same coupon; the pages
 * differ only in their page index.
 */
package com.android.leji.shop.spread.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.android.leji.shop.spread.ui.CouponCountFragment;

/**
 * 优惠券数据报表VP adapter: 领取情况 / 使用情况 of one coupon
 */

public class CouponCountVPAdapter extends FragmentStatePagerAdapter {

    private String[] mTitles;
    private long mId;

    /**
     * titles sets the page count; id is the coupon id handed to every page.
     */
    public CouponCountVPAdapter(FragmentManager fm, String[] titles, long id) {
        super(fm);
        mTitles = titles;
        mId = id;
    }

    @Override
    public Fragment getItem(int position) {
        CouponCountFragment fragment = new CouponCountFragment();
        Bundle bundle = new Bundle();
        // The page index goes in as "position" and the coupon id as "id"; e.g. page 1 gets
        // position 1 and the same id as page 0.
        bundle.putInt("position", position);
        bundle.putLong("id", mId);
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
}
