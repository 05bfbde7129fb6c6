package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mine.adapter.RefundInfoAdapter;
import com.android.leji.mine.bean.OrderInfoBean;
import com.android.leji.utils.AmountUtil;
import com.google.gson.Gson;

public class RefundInfoActivity extends BaseActivity {
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_refund_fail)
    TextView mTvfail;
    @BindView(R.id.tv_refund_price)
    TextView mTvPrice;
    @BindView(R.id.tv_refund_way)
    TextView mTvWay;
    @BindView(R.id.tv_refund_account)
    TextView mTvAccount;
    @BindView(R.id.rl_refund_goods)
    RecyclerView mRlGoods;
    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    @BindView(R.id.tv_refund_money)
    TextView mTvRefundMoney;
    @BindView(R.id.tv_refund_time)
    TextView mTvRefundTime;
    @BindView(R.id.tv_refund_id)
    TextView mTvRefundId;
    private static OrderInfoBean mInfo;
    private RefundInfoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_refund_info);
        initToolBar("退款详情");
        mRlGoods.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RefundInfoAdapter(R.layout.listview_item_confirm_order_body);
        mRlGoods.setAdapter(mAdapter);
        mInfo = new Gson().fromJson(getIntent().getStringExtra("info"), OrderInfoBean.class);
        if (mInfo != null) {
            mAdapter.setNewData(mInfo.getDetailList());
            refreshUI();
        }

    }

    private void refreshUI() {
        mTvTime.setText(mInfo.getRefundFinishTime());
        if (mInfo.getOrderState() == 0 && mInfo.getRefundState() == 1) {
            mTvfail.setVisibility(View.GONE);
            mTvTime.setText(mInfo.getRefundFinishTime());
            mTvState.setText("退款成功");
        } else {
            mTvfail.setVisibility(View.VISIBLE);
            mTvfail.setText(mInfo.getRefundRejectReason());
        }
        if (TextUtils.isEmpty(mInfo.getRefundReason())) {
            mTvRefundReason.setText("退款原因:  买家未填写退款原因");
        } else {
            mTvRefundReason.setText("退款原因:  " + mInfo.getRefundReason());
        }
        mTvRefundMoney.setText("退款金额:  " + getString(R.string.rmb_str, AmountUtil.getIntValue(mInfo.getMoney())));
        mTvRefundTime.setText("申请时间:  " + mInfo.getRefundPubTime());
        mTvRefundId.setText("订单编号:  " + mInfo.getOrderCode());
        if (mInfo.getAccountInfo() != null) {
            if (mInfo.getAccountInfo().getAccountType() == 1) {
                mTvWay.setText("支付宝");
            } else if (mInfo.getAccountInfo().getAccountType() == 2) {
                mTvWay.setText(mInfo.getAccountInfo().getAccountBank());
            }
            mTvAccount.setText(mInfo.getAccountInfo().getAccountNo());
        }
        mTvPrice.setText(getString(R.string.rmb_str, AmountUtil.getIntValue(mInfo.getMoney())));
    }

    public static void launch(Context context, OrderInfoBean info) {
        mInfo = info;
        if (mInfo != null) {
            Intent intent = new Intent(context, RefundInfoActivity.class);
            intent.putExtra("info", new Gson().toJson(info));
            context.startActivity(intent);
        }
    }
}
