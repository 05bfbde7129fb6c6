/*
 * Pager adapter that creates a SecKillFragment for each tab and turns the tab index into a state
 * code, so the first tab gets state 2, the second state 1 and the third state 3.
 */
package com.android.leji.shop.spread.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.android.leji.shop.spread.ui.SecKillFragment;

/**
 * 限时秒杀VP adapter
 */

public class SecKillVPAdapter extends FragmentStatePagerAdapter {

    private String[] mTitles;

    public SecKillVPAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        //状态  1未开始 2进行中 3已结束; SecKillFragment reads it under "position"
        int state = 1;
        // Tab 0 gives 2, tab 1 gives 1 and tab 2 gives 3, so the ongoing sales come first; any
        // position past 2 keeps the default 1.
        switch (position) {
            case 0:
                state = 2;
                break;
            case 1:
                state = 1;
                break;
            case 2:
                state = 3;
                break;
        }
        SecKillFragment fragment = new SecKillFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, not the three positions handled by the switch.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
