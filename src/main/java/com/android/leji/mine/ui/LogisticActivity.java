/*
 * Shows a shipment's status, carrier, tracking number and tracking entries, fed in one of two
 * ways. One launch stores a LogisticsBean in a static field that onCreate renders directly. The
 * other passes a channel and a code as extras, and onCreate then fetches the same kind of bean and
 * renders it in getData's callback. Both paths write the same three text views and replace the
 * adapter's whole list.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mine.adapter.LogisticsAdapter;
import com.android.leji.mine.bean.LogisticsBean;
import com.android.leji.mine.util.OrderUtils;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class LogisticActivity extends BaseActivity {


    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.rl_logistics)
    RecyclerView mRlLogistics;
    private LogisticsAdapter mAdapter;
    /**
     * Static so launch can hand the bean to the next instance; it outlives the activity and is
     * replaced only by the next launch.
     */
    private static LogisticsBean mLogisticsBean;
    private String mShippingChannel;
    private String mShippingCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_logistic);
        initToolBar("物流信息");
        // States 2, 3 and 4 get a label; any other state leaves mTvStatus as the layout set it.
        if (mLogisticsBean != null) {
            if (mLogisticsBean.getState() == 2) {
                mTvStatus.setText("在途中");
            } else if (mLogisticsBean.getState() == 3) {
                mTvStatus.setText("已签收");
            } else if (mLogisticsBean.getState() == 4) {
                mTvStatus.setText("问题件");
            }
            mTvName.setText("快递公司 " + OrderUtils.getLogisticsName(mLogisticsBean.getCom()));
            mTvNo.setText("快递单号 " + mLogisticsBean.getNu());
        }
        mRlLogistics.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter is created even when there is no bean, so getData's callback always has one
        // to fill.
        mAdapter = new LogisticsAdapter(R.layout.listview_item_logistics);
        mRlLogistics.setAdapter(mAdapter);
        if (mLogisticsBean != null) {
            mAdapter.setNewData(mLogisticsBean.getData());
        }
        mShippingChannel = getIntent().getStringExtra("channel");
        mShippingCode = getIntent().getStringExtra("code");
        // The fetch runs only when a channel extra is present; the bean launch sends none, so it
        // shows the passed data without a request.
        if (!TextUtils.isEmpty(mShippingChannel)) {
            getData();
        }
    }

    private void getData() {
        preLoad();
        String url = "/leji/api/shipping/getExpress/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("shippingChannel", mShippingChannel);
        params.put("shippingCode", mShippingCode);
        RetrofitUtils.getApi().getLogisticsInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<LogisticsBean>>io())
                .compose(this.<ResponseBean<LogisticsBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<LogisticsBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<LogisticsBean> logisticsBeanResponseBean) throws Throwable {
                        postLoad();
                        LogisticsBean data = logisticsBeanResponseBean.getData();
                        // Same state mapping as in onCreate; the fetched bean replaces the header
                        // text and the whole list.
                        if (data.getState() == 2) {
                            mTvStatus.setText("在途中");
                        } else if (data.getState() == 3) {
                            mTvStatus.setText("已签收");
                        } else if (data.getState() == 4) {
                            mTvStatus.setText("问题件");
                        }
                        mTvName.setText("快递公司 " + OrderUtils.getLogisticsName(data.getCom()));
                        mTvNo.setText("快递单号 " + data.getNu());
                        mAdapter.setNewData(data.getData());
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // On failure only the loading state ends; the views keep whatever onCreate
                        // rendered.
                        postLoad();
                    }
                });
    }

    public static void launch(Context context, LogisticsBean bean) {
        mLogisticsBean = bean;
        context.startActivity(new Intent(context, LogisticActivity.class));
    }

    public static void launch(Context context, String shippingChannel, String shippingCode) {
        // Reset so that a bean left by an earlier bean launch isn't rendered before the fetched
        // one arrives.
        mLogisticsBean = null;
        Intent intent = new Intent(context, LogisticActivity.class);
        intent.putExtra("channel", shippingChannel);
        intent.putExtra("code", shippingCode);
        context.startActivity(intent);
    }
}
