/*
 * Shows the user's points records as a paged list. onCreate sets up the RecyclerView, divider,
 * item click and load-more listener, then requests page 1. getData posts the page number and size,
 * and the response replaces the list on page 1 or appends to it on later pages. It then decides
 * from the item count whether more pages remain. A failed request rolls the page counter back, so
 * the next load-more asks for the same page again.
 */
package com.android.leji.point.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.point.adapter.PointRankAdapter;
import com.android.leji.point.bean.PointRankBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointRankListActivity extends BaseActivity {
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    private PointRankAdapter mAdapter;
    /**
     * 1-based number of the page last requested. It is raised before each load-more request and
     * lowered again if that request fails.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_change_rank_list);
        initToolBar("积分明细");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PointRankAdapter(R.layout.listview_item_integral_list);

        DividerItemDecoration divider = new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.drawable_vertical_divider_item);
        // If the drawable cannot be loaded, the divider keeps its default look.
        if (drawable != null) {
            divider.setDrawable(drawable); // 设置分割线样式
        }
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are PointRankBean records; the tapped one is passed to the detail screen.
                PointRankBean info = (PointRankBean) adapter.getItem(position);
                PointRankDetailActivity.launch(mContext, info);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised first so that getData requests the next page.
                mPage++;
                getData();
            }
        }, mRecyclerView);
        getData();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mPage);
        params.put("pageSize", Constants.PAGE_SIZE);

        // preLoad is paired with postLoad, which runs on both the success path and the error path.
        preLoad();
        RetrofitUtils.getApi().getPointRankList(API.POINT_RANK_LIST, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<PointRankBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<PointRankBean>> listResponseBean) throws Throwable {
                        postLoad();
                        List<PointRankBean> list = listResponseBean.getData();
                        // An empty first page shows the empty view and leaves the adapter's data
                        // unchanged.
                        if (mPage == 1) {
                            if (list.size() > 0) {
                                mAdapter.setNewData(list);
                            } else {
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(list);
                        }
                        // More pages are assumed while the total loaded count reaches mPage * 20.
                        // For example, page 2 with 40 items keeps load-more enabled, while 33
                        // items ends it.
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                        // Page 1 is never lowered, so a failed first load stays on page 1.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }
}
