/*
 * Shows a paged list of records for one video id passed in the launch intent. getData posts the
 * id, the page and the page size. It replaces the list for page 1 and appends for later pages. The
 * adapter's load-more callback moves mPage forward first, and a failed request moves it back, so a
 * retry asks for the same page.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.mine.adapter.BuyRecAdapter;
import com.android.leji.mine.bean.BuyRecListBean;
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

/**
 * 推广记录: the ad slots bought for one of my videos, with their dates and state.
 */
public class BuyRecListActivity extends BaseActivity {

    @BindView(R.id.rl_record)
    RecyclerView mRlRecord;

    private BuyRecAdapter mAdapter;
    private int mPage = 1;
    /**
     * Read from EXTRA_STR_ID in onCreate and sent as videoId with every page request.
     */
    private String mVideoId;

    public static void launch(Context context, String videoId) {
        Intent intent = new Intent(context, BuyRecListActivity.class);
        intent.putExtra(EXTRA_STR_ID, videoId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_buy_rec_list);
        initToolBar("推广记录");
        mVideoId = getIntent().getStringExtra(EXTRA_STR_ID);
        mRlRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BuyRecAdapter(R.layout.item_buy_rec);
        mRlRecord.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, which reads mPage when it builds its
                // parameters.
                mPage++;
                getData();
            }
        }, mRlRecord);
        getData();
    }

    private void getData() {
        String url = "/leji/app/videoBanner/getMyBannerOrderList/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", mVideoId);
        params.put("page", mPage);
        params.put("count", Constants.PAGE_SIZE);
        RetrofitUtils.getApi().getMyBannerOrderList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<BuyRecListBean>>io())
                .compose(this.<ResponseBean<BuyRecListBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<BuyRecListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<BuyRecListBean> response) throws Throwable {
                        List<BuyRecListBean.OrderListBean> list = response.getData().getOrderList();
                        // Page 1 replaces whatever is shown; later pages append only when the
                        // server sent a list.
                        if (mPage == 1) {
                            mAdapter.setNewData(list);
                        } else if (list != null) {
                            mAdapter.addData(list);
                        }
                        // More pages are offered only while every page so far came back full at 20
                        // rows. On page 2 with 35 rows loaded, 35 < 40 ends loading; with 40 rows,
                        // another page may be requested.
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable e) {
                        super.onErrorResponse(e);
                        // Stepping back lets the adapter's retry ask for the same page again; page
                        // 1 is never lowered.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }
}
