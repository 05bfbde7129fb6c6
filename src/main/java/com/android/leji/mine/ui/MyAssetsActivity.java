/*
 * Shows a balance, a running total and today's amount for the kind of beans chosen by getBeanType,
 * above a paged ledger in a RecyclerView. onCreate sets up the list and then fires two independent
 * requests: getData fills the three figures and getDataList loads one page into the adapter. mPage
 * is the state they share: the load-more listener raises it before asking, and the list callbacks
 * use it to choose between replacing and appending and lower it again on failure. Both requests
 * are bound to the activity's DESTROY event, so their streams end when the activity is destroyed.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.mine.adapter.IntegralListAdapter;
import com.android.leji.mine.bean.IntegralInfoBean;
import com.android.leji.mine.bean.IntegralListBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的资产: the balance, total and today's amount of one kind of beans and its ledger, as in
 * MyWalletActivity (which shows kind 0); a row opens its detail.
 */
public class MyAssetsActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.rl_record)
    RecyclerView mRlRecord;

    private IntegralListAdapter mAdapter;
    /**
     * The next ledger page to request, starting at 1; only page 1 replaces the adapter's rows.
     */
    private int mPage = 1;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyAssetsActivity.class));
    }

    /** The kind of beans, sent as "type". */
    protected int getBeanType() {
        return 1;
    }

    /**
     * Protected like getBeanType, so a subclass can override the toolbar title.
     */
    protected String getPageTitle() {
        return "我的资产";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_my_assets);
        initToolBar(getPageTitle());
        mRlRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mRlRecord.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new IntegralListAdapter(R.layout.listview_item_integral_list);
        mRlRecord.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Casts the tapped row's item to IntegralListBean and passes it to the detail
                // screen.
                AssetsRecordDetailActivity.launch(mContext, (IntegralListBean) adapter.getItem(position));
            }
        });
        // The listener is tied to mRlRecord so the adapter can ask for more rows when the list
        // reaches its end.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getDataList();
            }
        }, mRlRecord);
        // The two requests are independent, so the figures and the ledger can arrive in either
        // order.
        getData();
        getDataList();
    }

    private void getData() {
        // This body carries type at the top level, while the ledger request nests it under
        // "params".
        String url = "/leji/app/member/getIntegralInfo/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("type", getBeanType());
        RetrofitUtils.getApi().getIntegralInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<IntegralInfoBean>>io())
                .compose(this.<ResponseBean<IntegralInfoBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<IntegralInfoBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<IntegralInfoBean> bean) throws Throwable {
                        IntegralInfoBean data = bean.getData();
                        // Each figure is passed through AmountUtil.getIntValue before it is shown.
                        mTvBalance.setText(AmountUtil.getIntValue(data.getIntegral()));
                        mTvTotal.setText(AmountUtil.getIntValue(data.getTotalIntegral()));
                        mTvToday.setText(AmountUtil.getIntValue(data.getDayIntegral()));
                    }
                });
    }

    private void getDataList() {
        String url = "/leji/app/member/integralLogList/v100";
        Map<String, Object> params = new HashMap<>();
        // The body becomes {page, count, params: {type}}, with count taken from
        // Constants.PAGE_SIZE.
        params.put("page", mPage);
        params.put("count", Constants.PAGE_SIZE);
        Map<String, Object> p = new HashMap<>();
        p.put("type", getBeanType());
        params.put("params", p);
        RetrofitUtils.getApi().getIntegralList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<IntegralListBean>>>io())
                .compose(this.<ResponseBean<List<IntegralListBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<IntegralListBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<IntegralListBean>> response) throws Throwable {
                        // Page 1 replaces the list, so a load that starts over clears the old
                        // rows; later pages append.
                        if (mPage == 1) {
                            mAdapter.setNewData(response.getData());
                        } else {
                            mAdapter.addData(response.getData());
                        }
                        // More pages are expected only while the rows so far reach 20 per page: on
                        // page 2, 40 rows completes the load and allows another, while 35 rows
                        // ends the list.
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable e) {
                        super.onErrorResponse(e);
                        // Undoes the listener's increment so the next try asks for the same page;
                        // on page 1, mPage stays at 1.
                        if (mPage > 1) {
                            mPage--;
                        }
                        // Runs on every failure, the first page included, and puts the adapter's
                        // load-more footer into its failed state.
                        mAdapter.loadMoreFail();
                    }
                });
    }
}
