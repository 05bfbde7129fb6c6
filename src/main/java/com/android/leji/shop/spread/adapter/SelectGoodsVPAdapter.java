/*
 * Pager adapter over a ready-made list of fragments, with page titles taken from a parallel array.
 */
package com.android.leji.shop.spread.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 指定商品VP adapter: pages are the fragments the activity built (and keeps reading)
 */

public class SelectGoodsVPAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied.
     */
    private List<? extends Fragment> mFragments;
    private String[] mTitles;

    public SelectGoodsVPAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager does not yet hold a fragment
     * for the page.
     */
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the list, so mTitles needs at least as many entries as there are
        // fragments.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
