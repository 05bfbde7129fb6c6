/*
 * Shows one category's goods as three ReGoodsMoreFragment pages under a TabLayout, using the id,
 * title and style that launch puts in the intent. The fragments are built once with types 0, 1 and
 * 3 and kept in mFragments, which the pager adapter reads for titles, pages and count. Tab
 * selection and reselection change a fragment's type and call refresh. The middle price tab
 * switches between types 1 and 2 and swaps its arrow icon to match.
 */
package com.android.leji.resellinggoods.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分页(可排序，三个类型)
 */
public class ReGoodsMoreActivity extends BaseActivity {

    @BindView(R.id.tab_top)
    TabLayout mTabTop;
    @BindView(R.id.vp_goods)
    ViewPager mVpGoods;
    /**
     * The index is the tab position: 0, 1 and 2 map to the three pages.
     */
    private List<ReGoodsMoreFragment> mFragments = new ArrayList<>();
    /**
     * Switches between 1 and 2 on each selection of the price tab: at 1 the next selection sets
     * type 1, at 2 it sets type 2. Reselection sets it to match the fragment's new type.
     */
    private int i = 1;
    private String mId;
    public static int mtypeid = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_regoods_type);
        initView();
    }

    private void initView() {
        initToolBar(getIntent().getStringExtra("name"));
        mId = getIntent().getStringExtra("id");
        // The third tab's fragment starts at type 3, not 2; the listeners map position 2 to 3 so
        // it keeps that type. Every fragment gets the same id and style.
        ReGoodsMoreFragment f0 = new ReGoodsMoreFragment(mId, 0, 1,getIntent().getStringExtra("style"));
        ReGoodsMoreFragment f1 = new ReGoodsMoreFragment(mId, 1, 1,getIntent().getStringExtra("style"));
        ReGoodsMoreFragment f2 = new ReGoodsMoreFragment(mId, 3, 1,getIntent().getStringExtra("style"));
        mFragments.add(f0);
        mFragments.add(f1);
        mFragments.add(f2);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mVpGoods.setAdapter(viewPagerAdapter);
        // With only three pages, a limit of 3 keeps every fragment alive, so setType and refresh
        // always act on a created fragment.
        mVpGoods.setOffscreenPageLimit(3);
        // Creates the tabs from getPageTitle, so the custom price view has to be set after this
        // call.
        mTabTop.setupWithViewPager(mVpGoods);
        TabLayout.Tab tabAt = mTabTop.getTabAt(1);
        if (tabAt != null) {
            View view = getLayoutInflater().inflate(R.layout.layout_tab_text, null, false);
            TextView tv = view.findViewById(R.id.tv_title);
            tv.setText("价格");
            // The price tab starts with the price_down icon before any selection.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_down, 0);
            tabAt.setCustomView(view);
        }
        mTabTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Trace: the first selection of the price tab sees i 1, moves it to 2 and sets
                // type 1 with price_up. Leaving and selecting it again sets i back to 1 and type 2
                // with price_down.
                if (position == 1) {
                    ReGoodsMoreFragment fr = mFragments.get(1);
                    if (i == 1) {
                        i += 1;
                        fr.setType(1);
                        fr.refresh();
                    } else {
                        i -= 1;
                        fr.setType(2);
                        fr.refresh();
                    }
                    View targetView = tab.getCustomView();
                    if (targetView != null) {
                        TextView tv = targetView.findViewById(R.id.tv_title);
                        // The icon is chosen from the fragment's type after the change, so it
                        // follows whichever branch ran.
                        if (fr.getType() == 2) {      //价格由高到低
                            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_down, 0);
                        } else {                    //价格由低到高
                            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_up, 0);
                        }
                    }
                } else {
                    // Tab 0 sets type 0 and tab 2 sets type 3, the same types these fragments were
                    // built with.
                    ReGoodsMoreFragment fr = mFragments.get(position);
                    if (position == 2) {
                        position = 3;
                    }
                    fr.setType(position);
                    fr.refresh();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int currentTabPosition = tab.getPosition();
                if (currentTabPosition == 1) {
                    ReGoodsMoreFragment fr = mFragments.get(1);
                    int type = fr.getType();
                    if (type == 2) {
                        fr.setType(1);
                        fr.refresh();
                    } else {
                        fr.setType(2);
                        fr.refresh();
                    }
                    i = fr.getType() == 2 ? 1 : 2;
                    View targetView = tab.getCustomView();
                    if (targetView != null) {
                        TextView tv = targetView.findViewById(R.id.tv_title);
                        if (fr.getType() == 2) {
                            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_down, 0);
                        } else {
                            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_up, 0);
                        }
                    }
                } else {
                    // Reselecting tab 0 or 2 reapplies its type (0 or 3) and refreshes, which
                    // reloads that page.
                    ReGoodsMoreFragment fr = mFragments.get(currentTabPosition);
                    if (currentTabPosition == 2) {
                        currentTabPosition = 3;
                    }
                    fr.setType(currentTabPosition);
                    fr.refresh();
                }
            }
        });
    }

    /**
     * initView reads all three extras; style is passed unchanged to every fragment.
     */
    public static void launch(Context context, String id, String name,String style) {
        Intent intent = new Intent(context, ReGoodsMoreActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("style", style);
        context.startActivity(intent);
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {
        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab labels come from the fragments, except the price tab, whose custom view shows
            // its own text.
            return mFragments.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ReGoodsMoreFragment f = (ReGoodsMoreFragment) super.instantiateItem(container, position);
            mFragments.set(position, f);
            return f;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
