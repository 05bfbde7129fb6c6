/*
 * Lists the member's point orders in pages of 20, filtered by the order state that belongs to the
 * selected tab, and runs order actions from buttons on each item. mIndex picks the tab and so the
 * state filter, while mPage is the page to fetch: refresh sets it back to 1 and the load-more
 * listener moves it forward. getData records which page it asked for, so a response either
 * replaces the list (page 1) or is appended, and a failed later page can move mPage back.
 * Confirm-receive and delay-receive reload from page 1 when they succeed; the other actions open
 * other screens, and onResume reloads when the user returns.
 */
package com.android.leji.point.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.point.adapter.MyPointOrderAdapter;
import com.android.leji.point.bean.PointOrderBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的兑换: 积分订单按状态分页签(全部/待发货/已发货/退货), 可确认收货、延迟收货、申请退货、查看退货详情.
 * extra "index" 选择打开时的页签.
 */
public class MyChangeOrderActivity extends BaseActivity {

    /**
     * The order of the tab titles must match STATES index by index.
     */
    private static final String[] TITLES = {"全部", "待发货", "已发货", "退货"};
    /**
     * 各页签对应的订单状态, -1 表示不按状态筛选
     */
    private static final int[] STATES = {-1, 2, 3, 5};
    /**
     * A page with fewer items than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    private MyPointOrderAdapter mAdapter;
    /**
     * Index into both TITLES and STATES, kept within their bounds.
     */
    private int mIndex;
    /**
     * Page number sent as pageNo, starting at 1.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_my_change_order);
        initToolBar("我的兑换");
        // Clamps the extra into 0..3; for example, 7 becomes 3 and -2 becomes 0, so STATES[mIndex]
        // always stays in range.
        mIndex = Math.max(0, Math.min(TITLES.length - 1, getIntent().getIntExtra("index", 0)));

        mAdapter = new MyPointOrderAdapter(R.layout.item_point_order);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row itself opens the order's detail screen.
                PointOrderDetailActivity.launch(mContext, (PointOrderBean) adapter.getItem(position));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final PointOrderBean item = (PointOrderBean) adapter.getItem(position);
                // Chooses the action by the id of the tapped child view; BaseQuickAdapter reports
                // only the child views the adapter registered for clicks.
                switch (view.getId()) {
                    case R.id.tv_receive:
                        // Confirming receipt asks for confirmation first, while delay-receive runs
                        // at once.
                        new AlertDialog.Builder(mContext)
                                .setMessage("确认已收到商品吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        receive(item);
                                    }
                                })
                                .show();
                        break;
                    case R.id.tv_delay_receive:
                        delayReceive(item);
                        break;
                    case R.id.tv_return:
                        PointRefundSeasonActivity.launch(mContext, item);
                        break;
                    // Both refund buttons open the same refund-info screen.
                    case R.id.tv_refund:
                    case R.id.tv_refund_complete:
                        PointOrderReFundInfoActivity.launch(mContext, item);
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page moves forward before the request; the error handler can move it back.
                mPage++;
                getData();
            }
        }, mRecyclerView);

        for (String title : TITLES) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        // The starting tab is selected before the listener is added, so this does not trigger a
        // refresh; the first load comes from onResume.
        TabLayout.Tab tab = mTabLayout.getTabAt(mIndex);
        if (tab != null) {
            tab.select();
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs changes the state filter and reloads from page 1.
                mIndex = tab.getPosition();
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so this call loads the first page as well.
        super.onResume();
        // 从退货申请、订单详情回来时刷新
        refresh();
    }

    private void refresh() {
        mPage = 1;
        getData();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mPage);
        params.put("pageSize", PAGE_SIZE);
        // A state of -1 leaves the state key out of the request, so the first tab lists orders in
        // every state.
        if (STATES[mIndex] != -1) {
            params.put("state", STATES[mIndex]);
        }
        // Captured so the callback knows which page the response is for, even if mPage changes
        // while the request runs.
        final int page = mPage;
        RetrofitUtils.getApi().getPointOrderList(API.POINT_ORDER_LIST, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<PointOrderBean>>>io())
                .compose(this.<ResponseBean<List<PointOrderBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<PointOrderBean>>>() {
                    @Override
                    public void onNextResponse(ResponseBean<List<PointOrderBean>> listResponseBean) throws Throwable {
                        List<PointOrderBean> data = listResponseBean.getData();
                        if (page == 1) {
                            mAdapter.setNewData(data);
                            // An empty or null first page shows the empty layout.
                            if (data == null || data.size() == 0) {
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            if (data != null) {
                                mAdapter.addData(data);
                            }
                        }
                        // Example: a full page of 20 items keeps load-more enabled, while 7 items
                        // or null data ends it.
                        if (data != null && data.size() >= PAGE_SIZE) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Moves mPage back only when a later page fails and is still the current
                        // one, so the next load-more asks for the same page again; a failed page 1
                        // leaves mPage at 1.
                        if (page > 1 && mPage == page) {
                            mPage--;
                        }
                        // Called after a failed page 1 as well as after a failed later page.
                        mAdapter.loadMoreFail();
                    }
                });
    }

    private void receive(PointOrderBean item) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", item.getId());
        RetrofitUtils.getApi().pointOrderReceive(API.POINT_ORDER_RECEIVE, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("确认收货成功");
                        // Reloads from page 1 so the list shows the order's new state under the
                        // current tab's filter.
                        refresh();
                    }
                });
    }

    private void delayReceive(PointOrderBean item) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", item.getId());
        RetrofitUtils.getApi().delayReceive(API.DELAY_RECEIVE, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("延迟收货成功");
                        // Reloads from page 1, the same way as after a confirmed receipt.
                        refresh();
                    }
                });
    }
}
