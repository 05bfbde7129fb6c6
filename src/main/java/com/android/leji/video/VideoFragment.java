/*
 * Shows video categories as scrollable tabs over a pager, with one VideoSortFragment per category.
 * onCreateView takes the categories from the SortUtils cache under key "1". If none are cached, it
 * asks the server for video categories (pid "1") and goods categories (pid "2") and caches both,
 * then builds pages from the video list when it arrives. The pager adapter shares mFragments, so
 * pages added later show up after notifyDataSetChanged.
 */
package com.android.leji.video;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.widget.JViewPager;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.retrofit.SilentCallBack;
import com.android.leji.video.bean.VideoSortBean;
import com.android.leji.video.ui.SearchVideoActivity;
import com.android.leji.video.ui.SortActivity;
import com.android.leji.video.utils.SortUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:首页-视频-视频列表页
 */
public class VideoFragment extends BaseFragment {

    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tab_top)
    TabLayout mTabTop;
    @BindView(R.id.pager_sort)
    JViewPager mPagerSort;

    /**
     * One page per category, in tab order; mPagerAdapter holds this same list object.
     */
    private List<VideoSortFragment> mFragments = new ArrayList<>();

    private ViewPagerAdapter mPagerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_video, container, false);
        bind(root);
        // The list can survive view recreation, so it is emptied before rebuilding to avoid
        // duplicate pages.
        mFragments.clear();
        //如果有了，就可以不用了
        List<VideoSortBean> mSorts = SortUtils.getVideoSort("1");
        if (mSorts != null) {
            for (int i = 0; i < mSorts.size(); i++) {
                VideoSortBean sortBean = mSorts.get(i);
                TabLayout.Tab tab = mTabTop.newTab();
                tab.setText(sortBean.getCategoryName());
                mTabTop.addTab(tab);

                VideoSortFragment fragment;
                fragment = VideoSortFragment.newInstance(sortBean);
                mFragments.add(fragment);
            }
        } else {
            //找后台数据
            getSortByVideo();
            getSortByGoods();
        }

        // Passes the list by reference, so pages the callbacks add later are reported by the
        // adapter.
        mPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mFragments);
        mPagerSort.setAdapter(mPagerAdapter);
        // setupWithViewPager rebuilds the tab strip from the adapter's page titles, which come
        // from each fragment's getTitle.
        mTabTop.setupWithViewPager(mPagerSort);
        mTabTop.setTabMode(TabLayout.MODE_SCROLLABLE);
        return root;
    }

    /**
     * 获取分类信息(视频分类)
     */
    private void getSortByVideo() {
        String url = "/leji/app/video/videoCategorys/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("pid", "1");
        params.put("isNav", 1);
        RetrofitUtils.getApi().getVideoSort(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<VideoSortBean>>>io())
                .compose(this.<ResponseBean<List<VideoSortBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new SilentCallBack<ResponseBean<List<VideoSortBean>>>() {

                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<VideoSortBean>> listResponseBean) throws Throwable {
                        List<VideoSortBean> mSorts = listResponseBean.getData();

                        // Caches the categories under "1" before building pages, so the next
                        // onCreateView takes the cached branch and skips the request.
                        SortUtils.setSort("1", mSorts);

                        for (int i = 0; i < mSorts.size(); i++) {
                            VideoSortBean sortBean = mSorts.get(i);
                            TabLayout.Tab tab = mTabTop.newTab();
                            tab.setText(sortBean.getCategoryName());
                            mTabTop.addTab(tab);

                            VideoSortFragment fragment;
                            fragment = VideoSortFragment.newInstance(sortBean);
                            mFragments.add(fragment);
                        }

                        // Makes the pager pick up the pages just added to the shared list.
                        mPagerAdapter.notifyDataSetChanged();

                    }
                });

    }


    /**
     * 获取分类信息(商品分类)
     */
    private void getSortByGoods() {
        String url = "/leji/app/video/videoCategorys/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("pid", "2");
        RetrofitUtils.getApi().getVideoSort(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<VideoSortBean>>>io())
                .compose(this.<ResponseBean<List<VideoSortBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new SilentCallBack<ResponseBean<List<VideoSortBean>>>() {

                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<VideoSortBean>> listResponseBean) throws Throwable {
                        List<VideoSortBean> mSorts = listResponseBean.getData();

                        // Goods categories are only cached here, under "2" to match the pid sent;
                        // no pages are built from them.
                        SortUtils.setSort("2", mSorts);
                    }
                });

    }

    @OnClick({R.id.tv_search, R.id.tv_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                //视频搜索
                SearchVideoActivity.launch(mContext);
                break;
            case R.id.tv_sort:
                //选择分类
                SortActivity.launch(mContext);
                break;
        }
    }

    /**
     * 分类页适配器
     */
    private static class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The enclosing fragment's list itself, so count, pages and titles follow every change
         * made to mFragments.
         */
        private List<VideoSortFragment> mFragment;

        ViewPagerAdapter(FragmentManager fm, List<VideoSortFragment> fragments) {
            super(fm);
            this.mFragment = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragment.get(position);
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragment.get(position).getTitle();
        }

    }

}
