/*
 * Shows one tab of store orders as a paged list, with a row of four state filters and their counts
 * that is visible only when the "id" argument is 0. First creation of the view, becoming visible
 * again, pull-to-refresh and tapping a filter all reset mPage to 1 and call getData, which fetches
 * the counters and one page of orders; load-more increments mPage instead. The list request reads
 * the shared fields mPage, mStatus and orderState. Its callback remembers which page it asked for
 * and drops the reply if mPage has changed since. Tapping a row opens the order detail screen.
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
import com.android.leji.resellinggoods.ui.ReOrdersManageDetailActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.orders.adapter.ReStoreOrderManageAdapter;
import com.android.leji.shop.orders.bean.ReStoreOrderManageBean;
import com.android.leji.shop.orders.bean.ReStoreOrderNum;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrdersManageFragment_o extends BaseFragment {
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
    private ReStoreOrderManageAdapter mAdapter;
    /**
     * Tab value taken from the "id" argument. It is sent as tabType, passed on to the detail
     * screen, and 0 shows the filter row.
     */
    private int mStatus;
    /**
     * One-based page number. It is reset to 1 on every refresh, raised by load-more, and lowered
     * again when a load-more request fails.
     */
    private int mPage = 1;
    /**
     * Stays true until the first onCreateView, so that method loads data only once, and
     * setUserVisibleHint does not request data before the views are bound.
     */
    private boolean mIsFirst = true;
    /**
     * Filter index from 0 to 3, matching state_layout1 to state_layout4. It is sent as orderState,
     * and freshState uses it to pick which pair of texts to highlight.
     */
    private int orderState = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_orders_manage, container, false);
        bind(inflate);
        // Bundle.getInt returns 0 when the key is absent, so a missing "id" behaves like tab 0 and
        // shows the filter row. The arguments bundle itself must be set.
        mStatus = getArguments().getInt("id");
        if (mStatus == 0) {
            mLlContainer.setVisibility(View.VISIBLE);
        } else {
            mLlContainer.setVisibility(View.GONE);
        }


        // 设置adapter
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ReStoreOrderManageAdapter(R.layout.listview_order_manage);
        mRecyclerView.setAdapter(mAdapter);
        // The listener is attached to mRecyclerView. mPage is raised before getData so the list
        // request asks for the next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only ReStoreOrderManageBean items.
                ReStoreOrderManageBean bean = (ReStoreOrderManageBean) adapter.getItem(position);
                ReOrdersManageDetailActivity.launch(mContext, bean.getId(), mStatus);
            }
        });

        if (mIsFirst) {
            mIsFirst = false;
            getData();
        }

        //下拉刷新
        mJPtFresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh restarts from page 1. The list callback ends the refresh
                // animation on both success and failure.
                mPage = 1;
                getData();
            }
        });

        return inflate;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the tab becomes visible, but only after the first load in onCreateView
        // has run, so the initial display does not send two requests.
        if (isVisibleToUser && !mIsFirst) {
            mPage = 1;
            getData();
        }
    }

    /**
     * Each case resets to page 1 and sets orderState before getData, so the request carries the
     * new filter; freshState then recolors the labels.
     */
    @OnClick({R.id.state_layout1, R.id.state_layout2, R.id.state_layout3, R.id.state_layout4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.state_layout1:
                mPage = 1;
                orderState = 0;
                getData();
                freshState();
                break;
            case R.id.state_layout2:
                mPage = 1;
                orderState = 1;
                getData();
                freshState();
                break;
            case R.id.state_layout3:
                mPage = 1;
                orderState = 2;
                getData();
                freshState();
                break;
            case R.id.state_layout4:
                mPage = 1;
                orderState = 3;
                getData();
                freshState();
                break;
        }
    }

    /**
     * Turns all eight count and state texts gray, then turns the pair for orderState black. A
     * value outside 0 to 3 leaves every pair gray.
     */
    private void freshState() {
        mTvCount1.setTextColor(getResources().getColor(R.color.font_gray));
        mTvState1.setTextColor(getResources().getColor(R.color.font_gray));
        mTvCount2.setTextColor(getResources().getColor(R.color.font_gray));
        mTvState2.setTextColor(getResources().getColor(R.color.font_gray));
        mTvCount3.setTextColor(getResources().getColor(R.color.font_gray));
        mTvState3.setTextColor(getResources().getColor(R.color.font_gray));
        mTvCount4.setTextColor(getResources().getColor(R.color.font_gray));
        mTvState4.setTextColor(getResources().getColor(R.color.font_gray));
        switch (orderState) {
            case 0:
                mTvCount1.setTextColor(getResources().getColor(R.color.bg_black));
                mTvState1.setTextColor(getResources().getColor(R.color.bg_black));
                break;
            case 1:
                mTvCount2.setTextColor(getResources().getColor(R.color.bg_black));
                mTvState2.setTextColor(getResources().getColor(R.color.bg_black));
                break;
            case 2:
                mTvCount3.setTextColor(getResources().getColor(R.color.bg_black));
                mTvState3.setTextColor(getResources().getColor(R.color.bg_black));
                break;
            case 3:
                mTvCount4.setTextColor(getResources().getColor(R.color.bg_black));
                mTvState4.setTextColor(getResources().getColor(R.color.bg_black));
                break;
            default:
                break;
        }
    }

    /**
     * Sends the counter request and the list request independently. Both are bound to DESTROY_VIEW
     * so their callbacks stop once the fragment's view is destroyed.
     */
    private void getData() {
        JLog.e("okh请求数据...");
        getNumber();
        getList();
    }

    /**
     * 获取数量
     */
    private void getNumber() {
        // No parameters are sent, so the counts do not depend on the tab or the filter.
        String url = "/leji/v1/fsOrder/getFsStoreOrderNum";
        Map<String, Object> params = new HashMap<>();
        RetrofitUtils.getApi().getReStoreOrderNum(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<ReStoreOrderNum>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ReStoreOrderNum> reStoreOrderNumResponseBean) throws Throwable {
                        ReStoreOrderNum data = reStoreOrderNumResponseBean.getData();
                        mTvCount1.setText(AmountUtil.getIntValue2(data.getNo_pay()));
                        mTvCount2.setText(AmountUtil.getIntValue2(data.getNo_send()));
                        mTvCount3.setText(AmountUtil.getIntValue2(data.getHas_send()));
                        mTvCount4.setText(AmountUtil.getIntValue2(data.getAfter_sale()));
                    }
                });
    }

    private void getList() {
        // On page 1 the old rows are cleared right away, so a filter change never shows the
        // previous filter's rows while the new request is pending.
        if (mPage == 1) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }

        String url = "/leji/v1/fsOrder/getMyFsOrderList";
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", mPage);
        params.put("pageSize", Constants.PAGE_SIZE);
        params.put("tabType", mStatus);
        params.put("orderState", orderState);
        // Remembers the page this request was made for, so the callbacks can tell whether a reply
        // is stale.
        final int page = mPage;
        RetrofitUtils.getApi().getReStoreOrderManageList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<ReStoreOrderManageBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<ReStoreOrderManageBean>>
                                                       listResponseBean) throws Throwable {
                        // mJPtFresh is set to null when the bindings are cleared, so it is checked
                        // before use.
                        if (mJPtFresh != null)
                            mJPtFresh.refreshComplete();
                        // Drops replies for a page that is no longer current. For example, if a
                        // page-2 request is pending and the user pulls to refresh, mPage becomes 1
                        // and the page-2 reply is ignored.
                        if (page != mPage) {
                            return;
                        }

                        List<ReStoreOrderManageBean> data = listResponseBean.getData();
                        // Page 1 replaces the adapter's data, or shows the empty layout when
                        // nothing comes back (the old rows were already cleared before the
                        // request). Later pages are appended.
                        if (mPage == 1) {
                            if (data.size() > 0) {
                                mAdapter.setNewData(data);
                            } else {
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                        }

                        // Assumes 20 rows per page. After page 2 with 20 + 15 = 35 rows, 35 < 40,
                        // so loadMoreEnd stops further loading; with 40 rows, loadMoreComplete
                        // allows another page.
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        if (mJPtFresh != null)
                            mJPtFresh.refreshComplete();
                        // Rolls back a failed load-more, so the next attempt asks for the same
                        // page again. Page 1 never drops below 1, and failures for a page that is
                        // no longer current leave mPage alone.
                        if (page == mPage && mPage > 1)
                            mPage--;
                        mAdapter.loadMoreFail();
                    }
                });
    }
}
