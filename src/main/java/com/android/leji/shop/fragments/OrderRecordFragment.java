/*
 * Lists a customer's order records in pages of ten, and opens the order detail screen when a row
 * is tapped. onActivityCreated reads the customer id from the arguments, attaches
 * OrderRecordAdapter to the list, and requests page 1. Scrolling to the load-more row raises mPage
 * and calls getData. Each response replaces or extends the adapter's data and sets the load-more
 * state; a failure rolls the page back.
 */
package com.android.leji.shop.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.adapter.OrderRecordAdapter;
import com.android.leji.shop.bean.OrderRecordData;
import com.android.leji.shop.orders.ui.OrdersManageDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

/**
 * 订货记录
 * </p>
 */

public class OrderRecordFragment extends BaseFragment {
    /**
     * Set from R.id.list_view by OrderRecordFragment_ViewBinding and cleared when it unbinds.
     */
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    private OrderRecordAdapter mAdapter;

    /**
     * The 1-based page sent as pageNo; it goes up before each load-more and down after a failed
     * one.
     */
    private int mPage = 1;
    /**
     * Customer id taken from the comsumerId argument and sent with each request.
     */
    private long mComsumerId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View chatView = inflater.inflate(R.layout.fragment_orderrecord, container, false);
        bind(chatView);
        return chatView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mComsumerId = getArguments().getLong("comsumerId");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OrderRecordAdapter(R.layout.listview_order_record);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped record's id and a fixed 2 to the detail screen.
                OrdersManageDetailActivity.launch(mContext,
                        mAdapter.getItem(position).getId(), 2);
            }
        });
        // mPage is incremented first so getData fetches the following page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        }, mRecyclerView);
        getData();
    }

    /**
     * The page size of 10 sent here must equal the 10 used to decide whether another page exists.
     */
    private void getData() {
        String url = "/leji/api/store/getCustomerOrderRecordList/v100";
        HashMap<String, Object> params = new HashMap<>();
        params.put("comsumerId", mComsumerId);
        params.put("pageNo", mPage);
        params.put("pageSize", 10);
        // Bound to DESTROY_VIEW, so a response that arrives after the view is gone is dropped.
        RetrofitUtils.getApi().getCustomerOrderRecordList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<OrderRecordData>>>() {
                    @Override
                    public void onNextResponse(ResponseBean<List<OrderRecordData>> listResponseBean) throws Throwable {
                        List<OrderRecordData> data = listResponseBean.getData();
                        // An empty first page shows the empty layout and keeps any existing data;
                        // a non-empty first page replaces it.
                        if (mPage == 1) {
                            if (data.size() > 0) {
                                mAdapter.setNewData(data);
                            } else {
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                        }
                        // A short page ends loading: on page 1 with 7 records, 7 < 10 calls
                        // loadMoreEnd; 10 records keep loading open.
                        if (mAdapter.getData().size() >= mPage * 10) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // A failed first page stays at 1; a failed later page is undone so the
                        // next attempt fetches it again.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }
}
