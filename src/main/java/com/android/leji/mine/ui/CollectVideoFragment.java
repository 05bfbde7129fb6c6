/*
 * Shows the user's collected videos as a two-column grid with pull-to-refresh and load-more
 * paging. A tap opens the video. A long press asks for confirmation and then removes the video
 * from the collection and reloads page 1. Every load goes through getData, which uses mPage, the
 * page the pull, scroll and removal handlers set, and drops responses for a page that is no longer
 * current.
 */
package com.android.leji.mine.ui;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.common.JToast;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.mine.adapter.CollectionVideoAdapter;
import com.android.leji.mine.bean.CollectionVideoListBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.video.bean.VideoInfoBean;
import com.android.leji.video.ui.VideoInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectVideoFragment extends BaseFragment {

    @BindView(R.id.rl_collection)
    RecyclerView mRlRank;
    @BindView(R.id.ptr_refresh)
    PtrClassicFrameLayout mPtrRefresh;

    /**
     * The 1-based page last asked for. Load-more raises it, refresh and removal reset it to 1, and
     * a failed load-more lowers it again.
     */
    private int mPage = 1;
    private CollectionVideoAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection, container, false);
        bind(view);
        // The two columns match SpaceItemDecoration, which treats even positions as the left
        // column.
        mRlRank.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new CollectionVideoAdapter(R.layout.listview_item_video_info, mContext);
        mRlRank.setAdapter(mAdapter);
        mRlRank.addItemDecoration(new SpaceItemDecoration(Jdp2px.dip2px(mContext, 2)));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request, so getData asks for the next page.
                mPage = mPage + 1;
                getData();
            }
        }, mRlRank);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item can be null, so the click is ignored in that case.
                VideoInfoBean bean = (VideoInfoBean) adapter.getItem(position);
                if (bean != null) {
                    VideoInfoActivity.launch(mContext, bean.getVideoId());
                }

            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Returning true consumes the long press, so it is not also taken as a tap. The
                // item is looked up again when the user confirms.
                new AlertDialog.Builder(mContext).setMessage("确认要取消收藏吗？").setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                VideoInfoBean bean = (VideoInfoBean) adapter.getItem(position);
                                cancelCollect(bean);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                return true;
            }
        });
        mPtrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-to-refresh starts again from page 1, and that response replaces the list.
                mPage = 1;
                getData();
            }
        });
        getData();
        return view;
    }

    /**
     * Sends the video id, operType 2 and the user token to the collect endpoint. Success shows a
     * toast and reloads from page 1.
     */
    private void cancelCollect(VideoInfoBean bean) {
        String url = "/leji/app/video/videoCollect/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", bean.getVideoId());
        map.put("operType", 2);
        map.put("userToken", MyApp.getUserToken());
        RetrofitUtils.getApi().videoCollect(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.io()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("操作成功");
                        // Reloading from page 1 replaces the list, so the removed video is gone
                        // from the grid.
                        mPage = 1;
                        getData();
                    }
                });
    }


    /**
     * Loads page mPage with Constants.PAGE_SIZE items. It replaces the list on page 1 and appends
     * on later pages. The request is bound to DESTROY_VIEW, so no result reaches views that have
     * been torn down.
     */
    private void getData() {
        // The page is captured when the request is made, so the response can tell whether it is
        // still current.
        final int page = mPage;
        String url = "/leji/app/video/getMyCollectVideoList/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("size", Constants.PAGE_SIZE);
        RetrofitUtils.getApi().getVideoCollection(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.io()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<CollectionVideoListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<CollectionVideoListBean> rankListBeanResponseBean) throws Throwable {
                        // A refresh or load-more during the request changes mPage, so the late
                        // response is dropped rather than merged.
                        if (page != mPage) {
                            return;
                        }
                        List<VideoInfoBean> list = rankListBeanResponseBean.getData().getVideoList();
                        if (list != null) {
                            // Page 1 replaces the data. Later pages are appended.
                            if (mPage == 1) {
                                mAdapter.setNewData(list);
                            } else {
                                mAdapter.addData(list);
                            }
                            // Fewer than mPage*20 items in total means the last page was short.
                            // Example: on page 2 with 35 items, 35 < 40, so loadMoreEnd stops
                            // further loading.
                            if (mAdapter.getData().size() >= mPage * 20) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }

                    }

                    @Override
                    public void onErrorResponse(Throwable e) {
                        super.onErrorResponse(e);
                        // Only a failed load-more for the current page rolls mPage back, so the
                        // same page is asked for again. Page 1 stays at 1.
                        if (page == mPage && mPage > 1) {
                            mPage = mPage - 1;
                        }
                        // Marks load-more as failed so the adapter can offer a retry.
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        // Runs whether the request succeeds or fails, so the pull-to-refresh
                        // header always closes.
                        if (mPtrRefresh.isRefreshing()) {
                            mPtrRefresh.refreshComplete();
                        }
                    }
                });
    }

    /**
     * 两列网格的间距：左列不留左间距，第一行顶部加倍间距
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Gap in pixels, taken from the 2dp value in onCreateView.
         */
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            // In a two-column grid even positions are in the left column, so only right-column
            // items get a left gap.
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                //左列，左边不留间距
                outRect.left = 0;
            }
            // Positions 0 and 1 form the first row, which gets twice the gap above it.
            if (parent.getChildLayoutPosition(view) == 0) {
                //第一行，顶部留出间距
                outRect.top = space * 2;
            }
            if (parent.getChildLayoutPosition(view) == 1) {
                //第一行，顶部留出间距
                outRect.top = space * 2;
            }
        }
    }
}
