/*
 * Hosts the collection screen as two tabs in a ViewPager, one for goods and one for videos.
 * FragmentPagerAdapter takes its pages from a fixed list. setupWithViewPager builds the tabs from
 * the page titles.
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

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.tab_top)
    TabLayout mTabTop;
    @BindView(R.id.pager_rank)
    ViewPager mPagerRank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_collection);
        initToolBar("我的收藏");
        final List<Fragment> mFragments = new ArrayList<>();
        CollectionFragment goods = new CollectionFragment();
        Bundle bundle = new Bundle();
        // Passes "id" = 1 to CollectionFragment as an argument.
        bundle.putInt("id", 1);
        goods.setArguments(bundle);
        mFragments.add(goods);
        mFragments.add(new CollectVideoFragment());
        // Titles line up with mFragments by index, so the order of both arrays must be kept in
        // step.
        final String[] mTitle = {"商品", "视频"};
        mPagerRank.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });

        // Must follow setAdapter so the tab layout reads the adapter's titles and count.
        mTabTop.setupWithViewPager(mPagerRank);

    }
}
