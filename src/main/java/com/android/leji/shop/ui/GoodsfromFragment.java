/*
 * Shows goods-source categories as scrollable tabs over a pager, and opens search from a button.
 * onCreateView wires the adapter to the shared mData list before any data exists, then getData
 * requests the top-level categories with parentId 0. The response replaces mData with a fixed
 * first "首页" entry followed by the server categories and notifies the adapter, which rebuilds the
 * tabs. Page 0 is a home fragment, and every later page is a category fragment that gets its
 * entry's id as the "id" argument.
 */
package com.android.leji.shop.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.widget.JViewPager;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseFragment;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.bean.GoodSourceClassBean;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsfromFragment extends BaseFragment {


    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    JViewPager mViewPager;
    private MyViewPagerAdapter mAdapter;
    /**
     * Backing list for the pager; the adapter holds this same list object, so it must be changed
     * in place and never reassigned, or the pager would stop seeing updates.
     */
    private List<GoodSourceClassBean> mData = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_goods_source, null, false);
        bind(view);
        // The adapter is attached while mData is still empty, so the pager starts with zero pages
        // until the request below completes and notifies it.
        mAdapter = new MyViewPagerAdapter(getChildFragmentManager(), mData);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        getData();
        return view;
    }

    /**
     * Only one id is bound to this handler, so the switch has a single case that opens the search
     * screen.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                ShopSourceSearchActivity.launch(mContext);
                break;
        }
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // A parentId of 0 asks for the top-level categories that become the tabs.
        params.put("parentId", 0);
        RetrofitUtils.getApi().getGoodsClassByParentId(API.GOODS_CLASS_BY_PARENTID, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<GoodSourceClassBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull final ResponseBean<List<GoodSourceClassBean>> listResponseBean) throws Throwable {
                        // Clearing first keeps a repeated response from duplicating tabs; with 5
                        // server categories, for example, the pager ends up with 6 pages, the home
                        // entry plus those 5.
                        mData.clear();
                        GoodSourceClassBean goodSourceClassBean = new GoodSourceClassBean();
                        goodSourceClassBean.setName("首页");
                        mData.add(goodSourceClassBean);
                        mData.addAll(listResponseBean.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<GoodSourceClassBean> data;

        public MyViewPagerAdapter(FragmentManager fm, List<GoodSourceClassBean> data) {
            super(fm);
            this.data = data;
        }

        /**
         * Position selects the fragment type: 0 gives the home page and anything else gives a
         * category page. Both types receive the id of the entry at that position.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            if (position == 0) {
                fragment = new GoodsSourceHomeFragment();
            } else {
                fragment = new GoodsSourceFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putLong("id", data.get(position).getId());
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Counts the outer mData, which is the same list object that was passed into the
         * constructor as data.
         */
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mData.get(position).getName();
        }
    }
}
