/*
 * Supplies the three lucky-wheel tabs. Each page is a new TurnSpreadFragment that receives its
 * campaign state in a Bundle under "state", and each page title comes from the matching entry in
 * mTitles.
 */
package com.android.leji.shop.spread.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.android.leji.shop.spread.ui.TurnSpreadFragment;

/**
 * 大转盘VP adapter
 */

public class TurnVPAdapter extends FragmentStatePagerAdapter {

    /**
     * Tab order is in progress, not started, ended, which differs from the state numbering used in
     * getItem.
     */
    private String[] mTitles = new String[]{"进行中","未开始","已结束"};

    public TurnVPAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        //状态  1未开始 2进行中 3已结束
        int state = 1;
        TurnSpreadFragment fragment = new TurnSpreadFragment();
        // Maps tab position to state as 0→2, 1→1 and 2→3; positions outside that range keep the
        // default of 1.
        switch (position){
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
        Bundle bundle = new Bundle();
        bundle.putInt("state",state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the title array, giving three pages.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
