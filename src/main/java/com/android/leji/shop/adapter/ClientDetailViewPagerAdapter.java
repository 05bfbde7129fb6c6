/*
 * Feeds a ViewPager with one customer's pages. The titles array fixes the page count and the tab
 * labels, and each page is a new fragment that receives the customer id as an argument.
 */
package com.android.leji.shop.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.android.leji.shop.fragments.CdynamicsFragment;
import com.android.leji.shop.fragments.GoodsFragment;
import com.android.leji.shop.fragments.OrderRecordFragment;

/**
 * 客户详情VP adapter: 客户动态 / 订单记录 / 常买的商品 of one customer
 */

public class ClientDetailViewPagerAdapter extends FragmentStatePagerAdapter {

    private String[] mTitles;
    private long mComsumerId;

    public ClientDetailViewPagerAdapter(FragmentManager fm, String[] titles, long comsumerId) {
        super(fm);
        mTitles = titles;
        mComsumerId = comsumerId;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Position 0 gives CdynamicsFragment, 1 gives OrderRecordFragment, and every other
        // position gives GoodsFragment, so with four titles both positions 2 and 3 show goods.
        switch (position) {
            case 0:
                fragment = new CdynamicsFragment();
                break;
            case 1:
                fragment = new OrderRecordFragment();
                break;
            default:
                fragment = new GoodsFragment();
                break;
        }
        Bundle bundle = new Bundle();
        // Stored under the key "comsumerId" exactly as spelled, so a fragment reading it must use
        // the same key.
        bundle.putLong("comsumerId", mComsumerId);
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
