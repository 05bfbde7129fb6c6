/*
 * Shows a paged list of store orders for one status code taken from the fragment arguments, with
 * an optional strip of four status tabs that show order counts. Every load goes through getData,
 * which fetches the tab counts and then the list page chosen by mPage and mStatus.
 * Pull-to-refresh, becoming visible again and tab clicks reset mPage to 1 first, while the
 * adapter's load-more callback increments it. List replies are dropped when the page or status
 * changed after the request was sent. Requests are bound to the view lifecycle and stop when the
 * view is destroyed.
 */
package com.android.leji.shop.orders.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JLog;
import com.android.common.widget.JPtrClassicFrameLayout;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.Constants;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.orders.adapter.StoreOrderManageAdapter;
import com.android.leji.shop.orders.bean.StoreOrderManageBean;
import com.android.leji.shop.orders.bean.StoreOrderNum;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrdersManageFragment extends BaseFragment {

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_count1)
    TextView mTvCount1;
    @BindView(R.id.tv_state1)
    TextView mTvState1;
    @BindView(R.id.tv_count2)
    TextView mTvCount2;
    @BindView(R.id.tv_state2)
    TextView mTvState2;
    @BindView(R.id.tv_count3)
    TextView mTvCount3;
    @BindView(R.id.tv_state3)
    TextView mTvState3;
    @BindView(R.id.tv_count4)
    TextView mTvCount4;
    @BindView(R.id.tv_state4)
    TextView mTvState4;
    @BindView(R.id.swipe_container)
    JPtrClassicFrameLayout mJPtFresh;

    private StoreOrderManageAdapter mAdapter;
    /**
     * 1-based page number for the next list request; page 1 means the list is cleared and replaced
     * rather than appended to.
     */
    private int mPage = 1;
    /**
     * Status code sent with the list request; it starts as the "id" argument and is replaced by
     * 10, 11, 12 or 14 when a tab is clicked.
     */
    private int mStatus;
    /**
     * Guards the initial load: onCreateView loads only while this is true, and setUserVisibleHint
     * reloads only once it is false, so a recreated view of the same instance does not load from
     * onCreateView again.
     */
    private boolean mIsFirst = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders_manage, container, false);
        bind(view);

        // A missing argument bundle throws here, and a missing "id" key gives 0, which hides the
        // tab strip below.
        mStatus = getArguments().getInt("id");
        // Only these four status codes show the tab strip; any other code shows the list alone.
        if (mStatus == 1 || mStatus == 10
                || mStatus == 11 || mStatus == 12) {
            mLlContainer.setVisibility(View.VISIBLE);
        } else {
            mLlContainer.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StoreOrderManageAdapter(R.layout.listview_order_manage);
        mRecyclerView.setAdapter(mAdapter);
        // Load-more advances the page before fetching, so getList sends the next pageNo and
        // appends what comes back.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage = mPage + 1;
                getData();
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is cast to StoreOrderManageBean; its id and the current status
                // are passed to the detail screen.
                StoreOrderManageBean bean = (StoreOrderManageBean) adapter.getItem(position);
                OrdersManageDetailActivity.launch(mContext, bean.getId(), mStatus);
            }
        });

        if (mIsFirst) {
            mIsFirst = false;
            // Loads counts and page 1 for the status from the arguments; freshState is not called
            // on this path, only after a tab click.
            getData();

        }
        // Pull-to-refresh restarts at page 1, which makes getList clear the adapter before sending
        // the request.
        mJPtFresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPage = 1;
                getData();
            }
        });

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible after the first load it reloads from page 1; before
        // that first load this does nothing and onCreateView does the loading.
        if (isVisibleToUser) {
            if (!mIsFirst) {
                mPage = 1;
                getData();
            }
        }

    }

    /**
     * Tabs map to fixed codes: layout1 to 10, layout2 to 11, layout3 to 12, layout4 to 14.
     * Clicking the tab already selected does nothing; otherwise the status switches, paging
     * restarts at 1 and the tab colours are redrawn.
     */
    @OnClick({R.id.state_layout1, R.id.state_layout2, R.id.state_layout3, R.id.state_layout4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.state_layout1:
                if (mStatus != 10) {
                    mStatus = 10;
                    mPage = 1;
                    getData();
                    freshState();
                }

                break;
            case R.id.state_layout2:
                if (mStatus != 11) {
                    mStatus = 11;
                    mPage = 1;
                    getData();
                    freshState();
                }

                break;
            case R.id.state_layout3:
                if (mStatus != 12) {
                    mStatus = 12;
                    mPage = 1;
                    getData();
                    freshState();
                }

                break;
            case R.id.state_layout4:
                if (mStatus != 14) {
                    mStatus = 14;
                    mPage = 1;
                    getData();
                    freshState();
                }

                break;
        }
    }

    private void freshState() {
        // Every label is reset to gray first, so only the selected tab ends up black.
        mTvCount1.setTextColor(getResources().getColor(R.color.font_gray));
        mTvState1.setTextColor(getResources().getColor(R.color.font_gray));
        mTvCount2.setTextColor(getResources().getColor(R.color.font_gray));
        mTvState2.setTextColor(getResources().getColor(R.color.font_gray));
        mTvCount3.setTextColor(getResources().getColor(R.color.font_gray));
        mTvState3.setTextColor(getResources().getColor(R.color.font_gray));
        mTvCount4.setTextColor(getResources().getColor(R.color.font_gray));
        mTvState4.setTextColor(getResources().getColor(R.color.font_gray));


        // A status other than 10, 11, 12 or 14 leaves all four tabs gray.
        switch (mStatus) {
            case 10:
                mTvCount1.setTextColor(getResources().getColor(R.color.bg_black));
                mTvState1.setTextColor(getResources().getColor(R.color.bg_black));
                break;
            case 11:
                mTvCount2.setTextColor(getResources().getColor(R.color.bg_black));
                mTvState2.setTextColor(getResources().getColor(R.color.bg_black));
                break;
            case 12:
                mTvCount3.setTextColor(getResources().getColor(R.color.bg_black));
                mTvState3.setTextColor(getResources().getColor(R.color.bg_black));
                break;
            case 14:
                mTvCount4.setTextColor(getResources().getColor(R.color.bg_black));
                mTvState4.setTextColor(getResources().getColor(R.color.bg_black));
                break;
        }
    }

    /**
     * Counts and list are requested independently; neither waits for the other's reply.
     */
    private void getData() {
        JLog.e("okh请求数据...");
        getNumber();
        getList();
    }

    /**
     * 获取订单状态数量
     */
    private void getNumber() {
        String url = "/leji/api/store/getStoreOrderNum/v100";
        Map<String, Object> params = new HashMap<>();
        // The count request always sends status 2, whichever tab is selected.
        params.put("status", 2);

        // The call runs through RxUtil.io() and is unsubscribed on DESTROY_VIEW, so the callback
        // stops before the bound views are cleared.
        RetrofitUtils.getApi().getStoreOrderNum(url, RetrofitUtils.getBody(params)).compose(RxUtil.<ResponseBean<StoreOrderNum>>io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new CallBack<ResponseBean<StoreOrderNum>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<StoreOrderNum> storeOrderNumResponseBean) throws Throwable {
                StoreOrderNum bean = storeOrderNumResponseBean.getData();
                // Counts fill the tabs in order: waitPay to tab 1, payed to 2, sendOut to 3,
                // refundNum to 4, each formatted by AmountUtil.getIntValue2.
                mTvCount1.setText(AmountUtil.getIntValue2(bean.getWaitPay()));
                mTvCount2.setText(AmountUtil.getIntValue2(bean.getPayed()));
                mTvCount3.setText(AmountUtil.getIntValue2(bean.getSendOut()));
                mTvCount4.setText(AmountUtil.getIntValue2(bean.getRefundNum()));

            }
        });
    }


    /**
     * 获取订单列表
     */
    private void getList() {
        // On the first page the current rows are cleared at once, before the reply arrives, so
        // rows from the previous status or load are not left on screen meanwhile.
        if (mPage == 1) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        String url = "/leji/api/store/getStoreOrderList/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mPage);
        params.put("pageSize", Constants.PAGE_SIZE);

        // The status goes in a nested map under the "params" key, beside pageNo and pageSize at
        // the top level.
        Map<String, Object> map = new HashMap<>();
        map.put("status", mStatus);
        params.put("params", map);
        // Page and status at send time, compared with the live fields when the reply comes back.
        final int page = mPage;
        final int status = mStatus;

        RetrofitUtils.getApi().getStoreOrderManageList(url, RetrofitUtils.getBody(params)).compose(RxUtil.<ResponseBean<List<StoreOrderManageBean>>>io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new CallBack<ResponseBean<List<StoreOrderManageBean>>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<List<StoreOrderManageBean>> listResponseBean) throws Throwable {
                // A reply for a page or status that is no longer current is dropped, for example
                // page 1 of status 10 arriving after a switch to 11; the refresh indicator is not
                // completed on this path.
                if (page != mPage || status != mStatus) {
                    return;
                }
                if (mJPtFresh != null) {
                    mJPtFresh.refreshComplete();
                }
                List<StoreOrderManageBean> datas = listResponseBean.getData();
                // On page 1 a non-empty result replaces the data and an empty one installs the
                // empty-state layout; later pages are appended.
                if (mPage == 1) {
                    if (datas.size() > 0) {
                        mAdapter.setNewData(datas);
                    } else {
                        mAdapter.setEmptyView(R.layout.layout_empty_view);
                    }
                } else {
                    mAdapter.addData(datas);
                }
                // More pages are assumed while total rows reach mPage times 20: on page 2, 40 rows
                // keeps load-more on, while 35 rows means the last page was short and load-more
                // ends.
                if (mAdapter.getData().size() >= mPage * 20) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }

            }

            @Override
            public void onErrorResponse(Throwable throwable) {
                // On failure the refresh indicator stops and load-more is marked failed; mPage
                // keeps the value of the page that failed.
                super.onErrorResponse(throwable);
                if (mJPtFresh != null) {
                    mJPtFresh.refreshComplete();
                }
                mAdapter.loadMoreFail();
            }
        });
    }


}
