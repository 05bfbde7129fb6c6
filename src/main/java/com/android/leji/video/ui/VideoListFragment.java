package com.android.leji.video.ui;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.Constants;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.video.adapter.VideoInfoAdapter;
import com.android.leji.video.bean.VideoInfoBean;
import com.android.leji.video.bean.VideoSearchResultBean;
import com.android.leji.video.utils.VideoListItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按默认、最新、人气条件排序的视频列表<br/>
 * 没有下拉刷新
 */
@SuppressLint({"NewApi","ValidFragment"})
public class VideoListFragment extends BaseFragment {
    @BindView(R.id.rl_video)
    RecyclerView mRlVideo;
    @BindView(R.id.ll_no_data)
    LinearLayout mNoDataContainer;

    /**
     * 视频分类id
     */
    private String mId;
    // 0:默认；1：最新；2：人气
    private int mType;
    private int mPage = 0;
    private VideoInfoAdapter mAdapter;

    public VideoListFragment() {
    }

    public VideoListFragment(String id, int type) {
        mId = id;
        mType = type;
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    public String getTitle() {
        String title = "";
        switch (mType) {
            case 0:
                title = "默认";
                break;
            case 1:
                title = "最新";
                break;
            case 2:
                title = "人气";
                break;
        }
        return title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        bind(view);
        mId = getArguments().getString("id");
        mType = getArguments().getInt("type");
        mAdapter = new VideoInfoAdapter(R.layout.listview_item_video_info, mContext);
        mRlVideo.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRlVideo.addItemDecoration(new SpaceItemDecoration(4));
        mRlVideo.setAdapter(mAdapter);
        //加载更多监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        });
        mAdapter.setOnItemClickListener(new VideoListItemClickListener(mContext));
        getData();
        return view;
    }

    private void getData() {
        String url = "";
        if (mType == 0) {//分类默认
            url = "/leji/app/video/videoDefaultList/v100";
        } else if (mType == 2) {//热门
            url = "/leji/app/video/videoHotList/v100";
        } else if (mType == 1) {//最新
            url = "/leji/app/video/videoNewList/v100";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("videoType", mId);
        //分页
        params.put("start", mPage * 20);
        //分页条数
        params.put("size", Constants.PAGE_SIZE);
        RetrofitUtils.getApi().getVideoSearchResult(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<VideoSearchResultBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<VideoSearchResultBean> videoSearchResultBeanResponseBean) throws Throwable {
                        List<VideoInfoBean> list = videoSearchResultBeanResponseBean.getData().getListvideo();
                        if (mPage == 0) {

                            if (list != null && list.size() > 0) {
                                mAdapter.setNewData(list);
                                mNoDataContainer.setVisibility(View.GONE);
                            } else {
                                mNoDataContainer.setVisibility(View.VISIBLE);
                            }
                        }else {
                            mAdapter.addData(list);
                        }
                        if (mAdapter.getData().size() >= videoSearchResultBeanResponseBean.getData().getListcount()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // 失败的页在重试时重新请求
                        if (mPage > 0) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int mSpace;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            //右列的格子设左边间距，第一行的格子设顶部间距
            if (parent.getChildLayoutPosition(view) % 2 != 0) {
                outRect.left = mSpace;
            }
            if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1) {
                outRect.top = mSpace * 2;
            }
        }
    }
}
