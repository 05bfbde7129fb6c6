/*
 * Shows resale goods of one category as three sortable tabs. The title and the category id come
 * from the intent extras that launch() sets. Three ReGoodsResultFragment pages are built for the
 * same id with sort values 0, 1 and 3, and are paged by a ViewPager linked to a TabLayout. The
 * middle tab has a custom label with an arrow icon, and selecting or reselecting it switches its
 * fragment between sort types 1 and 2 and swaps the arrow. The other tabs map their position to a
 * sort type and refresh, and the right-hand text opens ReGoodsSearchActivity.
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
 * 在售商品种类列表页
 */

public class ReGoodsTypeActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tab_top)
    TabLayout mTabTop;
    @BindView(R.id.vp_goods)
    ViewPager mVpGoods;
    /**
     * The list order must match the tab positions, because the adapter and both tab listeners
     * index into it by position.
     */
    private List<ReGoodsResultFragment> mFragments = new ArrayList<>();
    private String mId;
    /**
     * Counter that alternates between 1 and 2 on each selection of the middle tab;
     * onTabReselected sets it to match the fragment's new type.
     */
    private int i = 1;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bind(R.layout.activity_regoods_type);
		initView();
	}

    private void initView() {
        String title = getIntent().getStringExtra("type");
        initToolBar(title);
        mId = getIntent().getStringExtra("id");
        mTvRight.setVisibility(View.VISIBLE);
        // The middle constructor arguments (0, 1 and 3) are the same values the tab listeners
        // later pass to setType.
        ReGoodsResultFragment f1 = new ReGoodsResultFragment(mId, 0, 1);
        ReGoodsResultFragment f2 = new ReGoodsResultFragment(mId, 1, 1);
        ReGoodsResultFragment f3 = new ReGoodsResultFragment(mId, 3, 1);
        mFragments.add(f1);
        mFragments.add(f2);
        mFragments.add(f3);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        mVpGoods.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive, so switching tabs does not destroy a fragment.
        mVpGoods.setOffscreenPageLimit(3);
        // setupWithViewPager builds the tabs from getPageTitle, so the custom view for tab 1 has
        // to be attached after this call.
        mTabTop.setupWithViewPager(mVpGoods);
        TabLayout.Tab tab = mTabTop.getTabAt(1);
        if (tab != null) {
            View view = getLayoutInflater().inflate(R.layout.layout_tab_text, null, false);
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText("价格");
            // Starts with price_down; from then on the listeners show price_down for type 2 and
            // price_up for any other type.
            tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_down, 0);
            tab.setCustomView(view);
        }
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_school_search, 0, 0, 0);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launch(mContext,ReGoodsSearchActivity.class);
            }
        });
        mTabTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 1) {
                    ReGoodsResultFragment fragment = mFragments.get(1);
                    // The alternation follows i, not the fragment's type: the first selection sets
                    // type 1 (price_up) and i becomes 2; the next selection sets type 2
                    // (price_down) and i goes back to 1.
                    if (i == 1) {
                        i++;
                        fragment.setType(1);
                        fragment.refresh();
                    } else {
                        i--;
                        fragment.setType(2);
                        fragment.refresh();
                    }
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView tv_title = customView.findViewById(R.id.tv_title);
                        if (fragment.getType() == 2) {
                            tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_down, 0);
                        } else {
                            tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_up, 0);
                        }
                    }
                } else {
                    ReGoodsResultFragment fragment = mFragments.get(position);
                    // Tab position 2 stands for sort type 3, so the position is remapped before
                    // setType; position 0 passes 0 unchanged.
                    if (position == 2) {
                        position = 3;
                    }
                    fragment.setType(position);
                    fragment.refresh();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection flips the type the fragment holds now (2 becomes 1, anything else
                // becomes 2), so each repeated tap on the price tab reverses the order.
                int position = tab.getPosition();
                if (position == 1) {
                    ReGoodsResultFragment fragment = mFragments.get(1);
                    int type = fragment.getType();
                    if (type == 2) {
                        fragment.setType(1);
                        fragment.refresh();
                    } else {
                        fragment.setType(2);
                        fragment.refresh();
                    }
                    i = fragment.getType() == 2 ? 1 : 2;
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView tv_title = customView.findViewById(R.id.tv_title);
                        if (fragment.getType() == 2) {
                            tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_down, 0);
                        } else {
                            tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_up, 0);
                        }
                    }
                } else {
                    ReGoodsResultFragment fragment = mFragments.get(position);
                    if (position == 2) {
                        position = 3;
                    }
                    fragment.setType(position);
                    fragment.refresh();
                }
            }
        });
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles come from the fragments, in mFragments order.
            return mFragments.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ReGoodsResultFragment fragment = (ReGoodsResultFragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    /**
     * The only entry point shown that sets the extras: "id" is the category id passed to every
     * fragment, and "type" becomes the toolbar title.
     */
    public static void launch(Context context,String mId,String type) {
        Intent starter = new Intent(context, ReGoodsTypeActivity.class);
        starter.putExtra("id",mId);
        starter.putExtra("type",type);
        context.startActivity(starter);
    }

    public static int mtypeid = 0;
}
