/*
 * Shows goods results for a search keyword or a category id in three tabs, one
 * SearchGoodsResultFragment each, with order codes 1, 2 and 4. launch packs the id, toolbar title
 * and search type into the intent, and onCreate reads them back to build the fragments. The same
 * mFragments list feeds the pager adapter and both tab listeners. The second tab is the price tab:
 * selecting it reloads with code 2, and tapping it again flips between codes 2 and 3, swapping the
 * arrow on its custom title view. mSearchType is static, so every instance shares it, and launch
 * writes it before onCreate reads it.
 */
package com.android.leji.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsResultActivity extends BaseActivity {

    @BindView(R.id.tab_top)
    XTabLayout mTabTop;
    @BindView(R.id.vp_goods)
    ViewPager mVpGoods;
    private static final String EXTRA_STR_ID = "id";
    private static final String EXTRA_STR_TITLE = "title";
    private static final String EXTRA_INT_SEARCH_TYPE = "searchType";
    private List<SearchGoodsResultFragment> mFragments = new ArrayList<>();
    /**
     * Holds the price tab's title view once the price tab has been selected, so a later switch to
     * another tab can unbold and grey it. It stays null until then. The locals of the same name in
     * onCreate and onTabReselected shadow it and do not set it.
     */
    private TextView viewById = null;
    /**
     * Static, so it outlives any one activity. launch sets it, and onCreate uses its current value
     * as the fallback when the intent lacks the extra.
     */
    private static int mSearchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_search_goods_result);
        String id = getIntent().getStringExtra(EXTRA_STR_ID);
        String title = getIntent().getStringExtra(EXTRA_STR_TITLE);
        // If the extra is missing, the value last stored by launch or by an earlier onCreate is
        // kept.
        mSearchType = getIntent().getIntExtra(EXTRA_INT_SEARCH_TYPE, mSearchType);
        initToolBar(title);
        // The second argument is the fragment's order code, which also picks its tab title: 1
        // gives "综合", 2 gives "价格" and 4 gives "销量". Tab positions follow the list order 0, 1, 2.
        SearchGoodsResultFragment fragment1 = new SearchGoodsResultFragment(id, 1, mSearchType);
        SearchGoodsResultFragment fragment2 = new SearchGoodsResultFragment(id, 2, mSearchType);
        SearchGoodsResultFragment fragment3 = new SearchGoodsResultFragment(id, 4, mSearchType);
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        mVpGoods.setAdapter(adapter);
        // With three pages and a limit of 3, the pager keeps every page alive, so switching tabs
        // does not rebuild a fragment and drop its loaded list.
        mVpGoods.setOffscreenPageLimit(3);
        // Tabs are created here from getPageTitle, so the custom view for the price tab can only
        // be attached after this call.
        mTabTop.setupWithViewPager(mVpGoods);
        XTabLayout.Tab tab = mTabTop.getTabAt(1);
        if (tab != null) {
            // The custom title starts with the down arrow, which matches the price fragment's
            // initial code of 2.
            View customView = getLayoutInflater().inflate(R.layout.layout_tab_text, null, false);
            TextView viewById = customView.findViewById(R.id.tv_title);
            viewById.setText("价格");
            viewById.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_down, 0);
            tab.setCustomView(customView);
        }
        mTabTop.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // Selecting the price tab always resets its fragment to code 2 and reloads from
                // page 1, whatever order it had before.
                if (position == 1) {
                    SearchGoodsResultFragment fragment = mFragments.get(1);
                    fragment.setType(2);
                    fragment.refresh();
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        viewById = customView.findViewById(R.id.tv_title);
                        viewById.getPaint().setFakeBoldText(true);
                        viewById.setTextColor(mContext.getResources().getColor(R.color.tv_show_color));
                        if (fragment.getType() == 2) {
                            viewById.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_down, 0);
                        } else {
                            viewById.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_up, 0);
                        }

                    }
                } else {
                    // Any other tab restores the price title to normal weight and the not-selected
                    // colour. Before the price tab has ever been selected there is nothing to
                    // reset.
                    if (viewById != null) {
                        viewById.getPaint().setFakeBoldText(false);
                        viewById.setTextColor(mContext.getResources().getColor(R.color.tv_not_show_color));
                    }

                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                // Reselecting the price tab toggles its order: code 2 becomes 3, and any other
                // code becomes 2, each followed by a reload from page 1. For example, select the
                // tab (2), tap again (3), then again (2). The arrow then follows the new code:
                // down for 2, up otherwise.
                int position = tab.getPosition();
                if (position == 1) {
                    SearchGoodsResultFragment fragment = mFragments.get(1);
                    int type = fragment.getType();
                    if (type == 2) {
                        fragment.setType(3);
                        fragment.refresh();
                    } else {
                        fragment.setType(2);
                        fragment.refresh();
                    }
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView viewById = customView.findViewById(R.id.tv_title);
                        if (fragment.getType() == 2) {
                            viewById.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_down, 0);
                        } else {
                            viewById.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_up, 0);
                        }

                    }

                }
            }
        });
    }

    /**
     * Serves the fragments held in mFragments by position. Titles come from each fragment's
     * current order code.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragments.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The FragmentManager may hand back an existing fragment instead of the one from
            // getItem, for example after a restore. Writing it back into mFragments keeps the tab
            // listeners' setType and refresh calls aimed at the fragment actually on screen.
            SearchGoodsResultFragment fragment = (SearchGoodsResultFragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }


    /**
     * @param context
     * @param id
     * @param title
     * @param searchType 1.搜索页面 2类表页面
     */
    public static void launch(Context context, String id, String title, int searchType) {
        // Sets the shared static as well as the extra, so the value is also there for onCreate's
        // fallback.
        mSearchType = searchType;
        Intent intent = new Intent(context, SearchGoodsResultActivity.class);
        intent.putExtra(EXTRA_STR_ID, id);
        intent.putExtra(EXTRA_STR_TITLE, title);
        intent.putExtra(EXTRA_INT_SEARCH_TYPE, searchType);
        context.startActivity(intent);
    }

}
