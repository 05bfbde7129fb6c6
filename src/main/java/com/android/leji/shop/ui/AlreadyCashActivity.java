/*
 * Shows the store's withdrawal records as a paged list and opens a detail screen for a tapped
 * record. Each page is requested by posting pageNo and pageSize in a body to the
 * STORE_WITHDRAW_LIST path. Load-more advances mPage before fetching, and a failure steps it back
 * so the page is retried. The request is dropped when the activity is destroyed.
 */
package com.android.leji.shop.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.adapter.WithdrawListAdapter;
import com.android.leji.shop.bean.WithdrawListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlreadyCashActivity extends BaseActivity {
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    private WithdrawListAdapter mAdapter;
    /**
     * One-based page last requested. Both load-more and the error handler change it.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the RecyclerView setup, because bind fills mRecyclerView.
        bind(R.layout.activity_already_cash);
        initToolBar("已提现");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WithdrawListAdapter(R.layout.listview_already_cash);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WithdrawListBean item = mAdapter.getItem(position);
                // Passes the whole record, which CashDetailActivity reads back as a Parcelable
                // extra.
                CashDetailActivity.launch(mContext, item);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments before the request. onErrorResponse undoes this if the fetch fails.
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

        RetrofitUtils.getApi()
                .getStoreWithdrawList(API.STORE_WITHDRAW_LIST, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<WithdrawListBean>>>io())
                .compose(this.<ResponseBean<List<WithdrawListBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<WithdrawListBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<WithdrawListBean>> listResponseBean) throws Throwable {
                        List<WithdrawListBean> data = listResponseBean.getData();
                        // On page 1, a non-empty result replaces the rows, while an empty result
                        // keeps the current rows and only sets the empty layout.
                        if (mPage == 1) {
                            if (data.size() > 0) {
                                mAdapter.setNewData(data);
                            }else {
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                        }
                        // The end of data is decided by comparing the row count with mPage × 20.
                        // Example: page 2 with 40 rows continues, and page 2 with 33 rows ends
                        // load-more.
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Rolls the page back so the next load-more asks for the same page again.
                        // Example: page 3 fails, mPage becomes 2, and the retry requests 3.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }
}
