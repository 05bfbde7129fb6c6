/*
 * Shows one CouponFragment per coupon type in a ViewPager under a tab strip. onCreate builds all
 * the fragments up front and passes each one its type as the "type" argument; the adapter hands
 * out those same instances by position. TITLES and TYPES are read at the same index, so the tab at
 * position 2 is titled 广告券 and its fragment got type 5.
 */
package com.android.leji.mine.ui;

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
 * 我的卡券: a CouponFragment per coupon type (1 购物券, 2 门店券, 5 广告券).
 */
public class MyCouponsActivity extends BaseActivity {

    /**
     * Must stay as long as TYPES, since getPageTitle indexes it with every position up to
     * fragments.size() - 1.
     */
    private static final String[] TITLES = {"购物券", "门店券", "广告券"};
    private static final int[] TYPES = {1, 2, 5};

    @BindView(R.id.tab_top)
    TabLayout mTabTop;
    @BindView(R.id.pager_coupon)
    ViewPager mPagerCoupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_my_coupons);
        initToolBar("我的卡券");
        final List<Fragment> fragments = new ArrayList<>();
        for (int type : TYPES) {
            CouponFragment fragment = new CouponFragment();
            Bundle bundle = new Bundle();
            // The fragment reads its coupon type from this argument.
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // A limit of 3 with three pages keeps every page alive, so switching tabs does not destroy
        // the fragments.
        mPagerCoupon.setOffscreenPageLimit(fragments.size());
        mPagerCoupon.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        // Builds one tab per page, titled by getPageTitle.
        mTabTop.setupWithViewPager(mPagerCoupon);
    }
}
