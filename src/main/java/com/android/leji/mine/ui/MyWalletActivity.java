/*
 * Wallet screen: a header with three integral totals and cash-out / business buttons sits above a
 * paged list of integral log records. `getData` fills the header totals and `getDataList` fills
 * the list. Both requests use the user token and type 0. The load-more listener increments `mPage`
 * before fetching, and a failed fetch steps it back. An `IntegralInfoBean` posted on the bus
 * reloads the totals and restarts the list at page 1. Subscriptions end when the activity is
 * destroyed.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MyApp;
import com.android.leji.mine.adapter.IntegralListAdapter;
import com.android.leji.mine.bean.IntegralInfoBean;
import com.android.leji.mine.bean.IntegralListBean;
import com.android.leji.mine.util.UserUtil;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.SharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的钱包
 */

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.rl_record)
    RecyclerView mRlRecord;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * Unused header view kept alongside the others below; it is never looked up in `onCreate`.
     */
    private TextView mTvRechage;
    private TextView mTvCash;
    private TextView mTvPassway;
    private TextView mTvToday;
    private TextView mTvAssetsBean;
    private TextView mTvTotal;
    private IntegralListAdapter mAdapter;
    /**
     * Next list page to request; starts at 1 and is advanced only by the load-more listener.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_my_wallet);
        initToolBar("我的钱包");
        mTvRight.setText("我的迹豆");
        mTvRight.setVisibility(View.VISIBLE);
        mRlRecord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new IntegralListAdapter(R.layout.listview_item_integral_list);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.drawable_vertical_divider_item);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        mRlRecord.addItemDecoration(itemDecoration);
        // The header is inflated with no parent, and its views are looked up from the header
        // rather than through the activity's bindings.
        View header = LayoutInflater.from(mContext).inflate(R.layout.heaader_my_wallet_layout, null, false);
        mTvAssetsBean = (TextView) header.findViewById(R.id.tv_assets_bean);
        mTvCash = (TextView) header.findViewById(R.id.btn_cash);
        mTvCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cash-out checks the user's audit state in order. Users who still need
                // verification go to the auth screen. Users under review get a toast with their
                // audit description. Anyone else reaches the cash screen.
                if (GlobalMember.getInstance().getUserBean().isNeedAudit()) {
                    AuthActivity.launch(mContext);
                } else if (GlobalMember.getInstance().getUserBean().isAuditing()) {
                    JToast.show("您的实名认证状态为:" + UserUtil.getAuditDesc(GlobalMember.getInstance().getUserBean().getAuditStatus()));
                } else {
                    CashActivity.launch(mContext);
                }
            }
        });
        mTvPassway = (TextView) header.findViewById(R.id.tv_passway);
        mTvPassway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored "click_auth" flag picks between the two destinations; an unset flag
                // takes the `BusinessLicenseActivity` branch if `SharedUtil` returns false for it.
                boolean flag = SharedUtil.getBoolean("click_auth");
                if(flag){
                    launch(mContext, MiracleBusinessActivity.class);
                }else{
                    launch(mContext, BusinessLicenseActivity.class);
                }
            }
        });
        mTvToday = (TextView) header.findViewById(R.id.tv_today);
        mTvTotal = (TextView) header.findViewById(R.id.tv_total);
        // The header must be added before `setAdapter` so it appears as the first row.
        mAdapter.addHeaderView(header);
        mRlRecord.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntegralListBean info = (IntegralListBean) adapter.getData().get(position);
                AssetsRecordDetailActivity.launch(mContext, info);
            }
        });
        // Advances the page first and then fetches it; the error handler undoes the increment if
        // the request fails.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getDataList();
            }
        }, mRlRecord);
        // Totals and the first list page are fetched in parallel, and the bus listener is
        // registered only after both start.
        getData();
        getDataList();
        initObserver();
    }

    private void initObserver(){
        RxBus.getDefault().toObservable(IntegralInfoBean.class)
                .compose(RxUtil.<IntegralInfoBean>io())
                .compose(this.<IntegralInfoBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<IntegralInfoBean>() {
                    @Override
                    public void accept(IntegralInfoBean integralInfoBean) throws Exception {
                        // The totals are reloaded and `mPage` is reset before `getDataList` reads
                        // it, so the reply replaces the list.
                        getData();
                        mPage = 1;
                        getDataList();
                    }
                });

    }

    private void getDataList() {
        String url = "/leji/app/member/integralLogList/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", MyApp.getUserToken());
        params.put("page", mPage);
        params.put("count", Constants.PAGE_SIZE);
        HashMap<String, Object> p = new HashMap<>();
        // The filter type 0 matches the type sent by `getData`.
        p.put("type", 0);
        params.put("params", p);
        RetrofitUtils.getApi().getIntegralList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<IntegralListBean>>>io())
                .compose(this.<ResponseBean<List<IntegralListBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<IntegralListBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<IntegralListBean>> listResponseBean) throws Throwable {
                        // Page 1 replaces the rows; any later page is appended after the existing
                        // ones.
                        if (mPage == 1) {
                            mAdapter.setNewData(listResponseBean.getData());
                        } else {
                            mAdapter.addData(listResponseBean.getData());
                        }
                        // A full page is assumed as 20 rows. For example, after page 2 with 35
                        // rows in total, 35 < 40 ends load-more.
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Steps back from a failed page so the next load-more asks for it again.
                        // If page 3 fails, `mPage` returns to 2 and the retry requests 3. Page 1
                        // is never decremented.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }

    private void getData() {
        String url = "/leji/app/member/getIntegralInfo/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", MyApp.getUserToken());
        params.put("type", 0);
        RetrofitUtils.getApi().getIntegralInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<IntegralInfoBean>>io())
                .compose(this.<ResponseBean<IntegralInfoBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<IntegralInfoBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<IntegralInfoBean> bean) throws Throwable {
                        IntegralInfoBean data = bean.getData();
                        // Each total is shown through `AmountUtil.getIntValue`; `data` is used
                        // without a null check.
                        mTvAssetsBean.setText(AmountUtil.getIntValue(data.getIntegral()));
                        mTvTotal.setText(AmountUtil.getIntValue(data.getTotalIntegral()));
                        mTvToday.setText(AmountUtil.getIntValue(data.getDayIntegral()));
                    }
                });
    }


    /**
     * Starts the wallet screen from any `Context`; no extras are passed.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The right toolbar text ("我的迹豆") opens the sub-beans screen.
                start(MySubBeansActivity.class);
                break;
            default:
                break;
        }
    }
}
