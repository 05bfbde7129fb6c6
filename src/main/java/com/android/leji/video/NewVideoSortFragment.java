package com.android.leji.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.bean.BannerInfoBean;
import com.android.leji.mall.adapter.SingleBannerAdapter;
import com.android.leji.mall.adapter.VideoAdapter;
import com.android.leji.mall.ui.MallInfoActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.VOnItemClickListener;
import com.android.leji.video.adapter.BannerAdapter;
import com.android.leji.video.bean.VideoIndexBean;
import com.android.leji.video.bean.VideoInfoBean;
import com.android.leji.video.bean.VideoSortBean;
import com.android.leji.video.ui.VideoInfoActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressLint({ "NewApi", "ValidFragment" })
public class NewVideoSortFragment extends BaseFragment {


    @BindView(R.id.rl_main)
    RecyclerView mRlMain;
    @BindView(R.id.swipe_container)
    PtrClassicFrameLayout mSwipeContainer;

    private BannerAdapter mBannerAdapter;
    private SingleBannerAdapter mTopAdAdapter,mCenterAdAdapter,mBottomAdAdapter;
    private VideoAdapter mRecommendAdapter, mSelectedAdapter, mHotAdapter, mWithAdapter;

    private List<DelegateAdapter.Adapter> mAdapters = new LinkedList<>();
    private VideoSortBean mSortBean;
    private Handler mHandler;

    public NewVideoSortFragment() {
    }

    public NewVideoSortFragment(VideoSortBean bean) {
        this.mSortBean = bean;
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        setArguments(bundle);
    }

    /**
     * 获取界面的标题
     */
    public String getTitle() {
        return mSortBean == null ? "" : mSortBean.getCategoryName();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_video_sort_new, container, false);
        bind(root);
        mSortBean = getArguments().getParcelable("bean");

        mHandler = new Handler();

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        mRlMain.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);

        mAdapters.clear();

        mBannerAdapter = new BannerAdapter(mContext);
        mBannerAdapter.setOnItemClickListener(mOnItemClickListener);
        mAdapters.add(mBannerAdapter);

        delegateAdapter.setAdapters(mAdapters);
        mRlMain.setAdapter(delegateAdapter);

        mSwipeContainer.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData();
            }
        });

        getData();

        return root;
    }

    /**
     * 获取当前分类下的数据
     */
    private void getData() {

        String url = "/leji/app/video/videoIndexList/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("videoType", mSortBean.getCategoryId());
        RetrofitUtils.getApi()
                .getVideoIndexData(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<VideoIndexBean>>io())
                .compose(this.<ResponseBean<VideoIndexBean>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<VideoIndexBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<VideoIndexBean> videoIndexBeanResponseBean) throws Throwable {
                        if (mRecommendAdapter != null) {
                            mRecommendAdapter.setData(videoIndexBeanResponseBean.getData().getRecList());
                            mRecommendAdapter.notifyDataSetChanged();
                        }

                        if (mSelectedAdapter != null) {
                            mSelectedAdapter.setData(videoIndexBeanResponseBean.getData().getGoodList());
                            mSelectedAdapter.notifyDataSetChanged();
                        }

                        if (mHotAdapter != null) {
                            mHotAdapter.setData(videoIndexBeanResponseBean.getData().getHotList());
                            mHotAdapter.notifyDataSetChanged();
                        }

                        if (mWithAdapter != null) {
                            mWithAdapter.setData(videoIndexBeanResponseBean.getData().getAnytakeList());
                            mWithAdapter.notifyDataSetChanged();
                        }

                        List<BannerInfoBean> banners = videoIndexBeanResponseBean.getData().getBannerList();
                        mBannerAdapter.setData(banners);
                        mBannerAdapter.notifyDataSetChanged();

                        if (mTopAdAdapter != null) {
                            mTopAdAdapter.setData(videoIndexBeanResponseBean.getData().getTopBanner());
                            mTopAdAdapter.notifyDataSetChanged();
                        }

                        if (mCenterAdAdapter != null) {
                            mCenterAdAdapter.setData(videoIndexBeanResponseBean.getData().getAdBanner());
                            mCenterAdAdapter.notifyDataSetChanged();
                        }
                        if (mBottomAdAdapter != null) {
                            mBottomAdAdapter.setData(videoIndexBeanResponseBean.getData().getBottomBanner());
                            mBottomAdAdapter.notifyDataSetChanged();
                        }
                    }
                });

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeContainer != null && mSwipeContainer.isRefreshing()) {
                    mSwipeContainer.refreshComplete();
                }
            }
        }, 1000);

    }

    private VOnItemClickListener mOnItemClickListener = new VOnItemClickListener() {
        @Override
        public void onClick(View view, int position, Object bean) {
            try {
                if (bean instanceof BannerInfoBean) {
                    switch (((BannerInfoBean) bean).getBannerHrefType()) {
                        case "1":
                            //商城跳转
                            MallInfoActivity.launch(mContext, ((BannerInfoBean) bean).getBannerHref());
                            break;
                        case "2":
                            //跳转视频详情
                            VideoInfoActivity.launch(mContext, ((BannerInfoBean) bean).getBannerHref());
                            break;
                        case "3":
                            //跳转浏览器，打开url
                            Uri uri = Uri.parse(((BannerInfoBean) bean).getBannerHref());
                            Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
                            mContext.startActivity(myIntent);
                            break;
                    }
                } else if (bean instanceof VideoInfoBean) {
                    VideoInfoActivity.launch(mContext, ((VideoInfoBean) bean).getVideoId());
                } else if (bean instanceof String) {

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
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

}
