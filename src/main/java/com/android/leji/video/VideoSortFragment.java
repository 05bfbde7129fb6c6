package com.android.leji.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.android.common.JToast;
import com.android.common.widget.JPtrClassicFrameLayout;
import com.android.leji.R;
import com.android.leji.adapter.PlateBannerAdapter;
import com.android.leji.app.BaseFragment;
import com.android.leji.bean.PlateBannerBean;
import com.android.leji.bean.PlateTitleBean;
import com.android.leji.mall.adapter.VideoAdapter;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.VOnItemClickListener;
import com.android.leji.video.adapter.VideoTitleAdapter;
import com.android.leji.video.bean.PlateVideoListBean;
import com.android.leji.video.bean.VideoInfoBean;
import com.android.leji.video.bean.VideoPlateBean;
import com.android.leji.video.bean.VideoSortBean;
import com.android.leji.video.ui.CouponRainActivity;
import com.android.leji.video.ui.MoreVideoListActivity;
import com.android.leji.video.ui.VideoInfoActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.annotations.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class VideoSortFragment extends BaseFragment {
    @BindView(R.id.rl_main)
    RecyclerView mRlMain;
    DelegateAdapter mDelegateAdapter;
    @BindView(R.id.swipe_container)
    JPtrClassicFrameLayout mSwipeContainer;
    private VideoSortBean mSortBean;
    private List<DelegateAdapter.Adapter> mAdapters = new LinkedList<>();
    private MyHanler mHanlder;
    private MyRunable mRunable;
    private List<VideoPlateBean> mVideoPlates = new ArrayList<>();
    private LinkedHashMap<String, PlateVideoListBean> mPlateVideoMap = new LinkedHashMap<>();
    private LinkedHashMap<Integer, List<PlateBannerBean>> mBanners = new LinkedHashMap<>();

    public String getTitle() {
        mSortBean = getArguments().getParcelable("bean");
        return mSortBean == null ? "" : mSortBean.getCategoryName();
    }

    public static VideoSortFragment newInstance(VideoSortBean sortBean) {
        VideoSortFragment fragment = new VideoSortFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", sortBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_video_sort_new, container, false);
        bind(view);
        mHanlder = new MyHanler(this);
        mRunable = new MyRunable(this);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        mRlMain.setLayoutManager(layoutManager);
        mDelegateAdapter = new DelegateAdapter(layoutManager, false);
        mAdapters.clear();
        mSortBean = getArguments().getParcelable("bean");
        mSwipeContainer.setLoadingMinTime(2000);
        mSwipeContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeContainer.autoRefresh(true);
            }
        }, 150);
        mSwipeContainer.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData(mSortBean);
            }
        });
        return view;
    }

    private void getData(VideoSortBean sortBean) {
        mAdapters.clear();
        mVideoPlates.clear();
        mPlateVideoMap.clear();
        mBanners.clear();
        getPlateList(sortBean);
        getAd(sortBean);
        mHanlder.postDelayed(mRunable, 2000);
    }

    private void getAd(VideoSortBean bean) {
        String url = "/leji/app/videoBanner/getBannerVideoList/v100";
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("typeForm", bean.getCategoryId());
        params.put("params", map);
        RetrofitUtils
                .getApi()
                .getPlateBanner(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<PlateBannerBean>>>io())
                .compose(VideoSortFragment.this.<ResponseBean<List<PlateBannerBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<PlateBannerBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<PlateBannerBean>> listResponseBean) throws Throwable {
                        sortBanners(listResponseBean.getData());
                        setUI();
                    }
                });
    }

    private void sortBanners(List<PlateBannerBean> data) {
        for (PlateBannerBean bean : data) {
            List<PlateBannerBean> list = mBanners.get(bean.getPosition());
            if (list == null) {
                list = new ArrayList<>();
                list.add(bean);
                mBanners.put(bean.getPosition(), list);
            } else {
                list.add(bean);
            }
        }
    }

    private void getPlateList(VideoSortBean sortBean) {
        String url = "/leji/app/videoPlant/getVideoPlantList/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("videoCategoryId", sortBean.getCategoryId());
        RetrofitUtils
                .getApi()
                .getVideoPlateList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<VideoPlateBean>>>io())
                .compose(this.<ResponseBean<List<VideoPlateBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<VideoPlateBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<VideoPlateBean>> list) throws Throwable {
                        mVideoPlates = list.getData();
                        for (VideoPlateBean videoPlate : mVideoPlates) {
                            getPlateVideoList(videoPlate);
                        }
                    }
                });
    }

    private void getPlateVideoList(final VideoPlateBean videoPlate) {
        String url = "/leji/app/videoPlant/getPlantVideoList/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("videoPlantId", videoPlate.getId());
        params.put("page", 1);
        params.put("count", 6);
        RetrofitUtils
                .getApi()
                .getPlateVideoList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<PlateVideoListBean>>io())
                .compose(this.<ResponseBean<PlateVideoListBean>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<PlateVideoListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<PlateVideoListBean> plateVideoList) throws Throwable {
                        mPlateVideoMap.put(videoPlate.getId(), plateVideoList.getData());
                        setUI();
                    }
                });
    }

    private void setUI() {
        if (mVideoPlates == null || mVideoPlates.size() <= 0 || mContext == null || mAdapters == null || mRlMain == null || mDelegateAdapter == null) {
            return;
        }
        mAdapters.clear();
        for (VideoPlateBean videoPlate : mVideoPlates) {
            PlateVideoListBean plateVideoData = getPlateVideoData(videoPlate);
            if (plateVideoData != null) {
                PlateTitleBean titleBean = new PlateTitleBean(plateVideoData.getTitle(), videoPlate.getId());
                VideoTitleAdapter titleAdapter = new VideoTitleAdapter(mContext, titleBean);
                titleAdapter.setOnItemClickListener(mOnItemClickListener);
                mAdapters.add(titleAdapter);

                VideoAdapter videoAdapter = new VideoAdapter(mContext);
                videoAdapter.setOnItemClickListener(mOnItemClickListener);
                videoAdapter.setData(plateVideoData.getDataList());
                mAdapters.add(videoAdapter);
            }
        }
        if (mBanners != null) {
            int i = 1;
            for (Integer integer : mBanners.keySet()) {
                List<PlateBannerBean> list = mBanners.get(integer);
                PlateBannerAdapter plateBannerAdapter = new PlateBannerAdapter(mContext);
                plateBannerAdapter.setOnItemClickListener(mOnItemClickListener);
                if (i == 1) {
                    plateBannerAdapter.setIsTop(true);
                } else {
                    plateBannerAdapter.setIsTop(false);
                }
                plateBannerAdapter.setData(list);
                // each banner goes before every third adapter (title + video pair plus the previous banner)
                int index = (i - 1) * 3;
                if (mAdapters.size() >= index) {
                    mAdapters.add(index, plateBannerAdapter);
                    i++;
                }
            }
        }
        mDelegateAdapter.setAdapters(mAdapters);
        mRlMain.setAdapter(mDelegateAdapter);
    }

    private PlateVideoListBean getPlateVideoData(VideoPlateBean videoPlate) {
        return mPlateVideoMap.get(videoPlate.getId());
    }

    public static class MyRunable implements Runnable {
        WeakReference<VideoSortFragment> mFragmentRefrence;

        MyRunable(VideoSortFragment fragment) {
            mFragmentRefrence = new WeakReference<VideoSortFragment>(fragment);
        }

        @Override
        public void run() {
            VideoSortFragment fragment = mFragmentRefrence.get();
            fragment.setUI();
            if (fragment.mSwipeContainer != null)
                fragment.mSwipeContainer.refreshComplete();
        }
    }

    public static class MyHanler extends Handler {
        WeakReference<VideoSortFragment> mFragmentReference;

        MyHanler(VideoSortFragment fragment) {
            mFragmentReference = new WeakReference<VideoSortFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VideoSortFragment fragment = mFragmentReference.get();
            fragment.mSwipeContainer.autoRefresh(true);
        }
    }

    VOnItemClickListener mOnItemClickListener = new VOnItemClickListener() {
        @Override
        public void onClick(View view, int position, Object bean) {
            try {
                if (bean instanceof VideoInfoBean) {
                    VideoInfoActivity.launch(mContext, ((VideoInfoBean) bean).getVideoId());
                } else if (bean instanceof PlateTitleBean) {
                    MoreVideoListActivity.launch(mContext, (PlateTitleBean) bean);
                } else if (bean instanceof PlateBannerBean) {
                    switch (((PlateBannerBean) bean).getJumpType()) {
                        case 1:
                            GoodsInfoActivity.launch(mContext, ((PlateBannerBean) bean).getJumpUrl());
                            break;
                        case 2:
                            VideoInfoActivity.launch(mContext, ((PlateBannerBean) bean).getJumpUrl());
                            break;
                        case 3:
                            Uri uri = Uri.parse(((PlateBannerBean) bean).getJumpUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            mContext.startActivity(intent);
                            break;
                        case 4:
                            Intent intentRain = new Intent(mContext, CouponRainActivity.class);
                            startActivity(intentRain);
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                JToast.show("数据异常");
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHanlder.removeCallbacks(mRunable);
        mRunable = null;
        mHanlder = null;
    }
}
