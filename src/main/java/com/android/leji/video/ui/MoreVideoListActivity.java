package com.android.leji.video.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.bean.PlateBannerBean;
import com.android.leji.bean.PlateTitleBean;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.GlideImageLoader;
import com.android.leji.video.adapter.VideoInfoAdapter;
import com.android.leji.video.bean.PlateVideoListBean;
import com.android.leji.video.bean.VideoInfoBean;
import com.android.leji.video.utils.VideoListItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreVideoListActivity extends BaseActivity {


    @BindView(R.id.rl_video)
    RecyclerView mRlVideo;
    @BindView(R.id.banner_top)
    Banner mBannerTop;

    @BindView(R.id.ll_no_data)
    LinearLayout mNoDataContainer;
    private static PlateTitleBean mPlateTitleBean;
    private int mPage = 1;
    private VideoInfoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_more_video_list);
        mPlateTitleBean = new Gson().fromJson(getIntent().getStringExtra("plate"), PlateTitleBean.class);
        initToolBar(mPlateTitleBean.getTitle());

        VideoListItemClickListener mOnItemClickListener = new VideoListItemClickListener(mContext);
        mRlVideo.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRlVideo.addItemDecoration(new MoreVideoListActivity.SpaceItemDecoration(4));

        mAdapter = new VideoInfoAdapter(R.layout.listview_item_video_info, mContext);
        mAdapter.setOnItemClickListener(mOnItemClickListener);

        mRlVideo.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getPlateVideoList();
            }
        }, mRlVideo);

        getPlateVideoList();

        // 获取广告位
        getPlateAd();

    }

    private void getPlateAd() {
        String url = "/leji/app/videoBanner/getBannerVideoList/v100";
        Map<String, Object> params = new HashMap<>();

        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        map.put("typeForm", mPlateTitleBean.getId());
        params.put("params", map);

        RetrofitUtils.getApi().getPlateBanner(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<PlateBannerBean>>>io())
                .compose(this.<ResponseBean<List<PlateBannerBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<PlateBannerBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<PlateBannerBean>> listResponseBean) throws Throwable {
                        final List<PlateBannerBean> list = listResponseBean.getData();
                        if (list != null && list.size() > 0) {
                            mBannerTop.setVisibility(View.VISIBLE);
                            mBannerTop.setImages(list)
                                    .setImageLoader(new GlideImageLoader())
                                    .setBannerStyle(2)
                                    .setIndicatorGravity(7)
                                    .setDelayTime(5000)
                                    .start();
                            mBannerTop.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    try {
                                        PlateBannerBean bean = list.get(position);
                                        switch (bean.getJumpType()) {
                                            case 1:
                                                GoodsInfoActivity.launch(mContext, bean.getJumpUrl());
                                                break;
                                            case 2:
                                                VideoInfoActivity.launch(mContext, bean.getJumpUrl());
                                                break;
                                            case 3:
                                                Uri uri = Uri.parse(bean.getJumpUrl());
                                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                mContext.startActivity(intent);
                                                break;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        JToast.show("数据异常");
                                    }
                                }
                            });
                        } else {
                            mBannerTop.setVisibility(View.GONE);
                        }

                    }
                });
    }

    private void getPlateVideoList() {
        String url = "/leji/app/videoPlant/getPlantVideoList/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("videoPlantId", mPlateTitleBean.getId());

        params.put("page", mPage);
        params.put("count", Constants.PAGE_SIZE);

        RetrofitUtils.getApi().getPlateVideoList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<PlateVideoListBean>>io())
                .compose(this.<ResponseBean<PlateVideoListBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<PlateVideoListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<PlateVideoListBean> plateVideoList) throws Throwable {
                        List<VideoInfoBean> list = plateVideoList.getData().getDataList();
                        if (mPage == 1) {
                            if (list != null && list.size() > 0) {
                                mAdapter.setNewData(list);
                                mNoDataContainer.setVisibility(View.GONE);
                            } else {
                                mNoDataContainer.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mAdapter.addData(list);
                        }

                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }

    public static void launch(Context context, PlateTitleBean titleBean) {
        mPlateTitleBean = titleBean;
        context.startActivity(new Intent(context, MoreVideoListActivity.class).putExtra("plate", new Gson().toJson(titleBean)));
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;

            if (parent.getChildLayoutPosition(view) % 2 == 0) { //如果position是2的倍数
                outRect.left = 0;
            }
        }
    }
}
