/*
 * Shows the refund details of one order. The launch method stores the order bean in a static field
 * and starts the activity. onCreate binds the layout, fills the goods list from that bean and
 * calls refreshUI, which writes the state, reason, amount, times and order code into the bound
 * views.
 */
package com.android.leji.resellinggoods.ui;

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
import com.android.leji.mall.bean.OrderInfooBean;
import com.android.leji.resellinggoods.adapters.ReRefundInfoAdapter;
import com.android.leji.utils.AmountUtil;

public class ReRefundInfoActivity extends BaseActivity {

    /**
     * Static, so it outlives any single screen, and every instance reads whatever launch stored
     * last. Nothing here ever clears it.
     */
    private static OrderInfooBean mInfo;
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
    private ReRefundInfoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_refund_info);
        initToolBar("退款详情");
        //商品列表
        mRlGoods.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ReRefundInfoAdapter(R.layout.listview_item_confirm_order_body);
        mRlGoods.setAdapter(mAdapter);
        // With no stored bean, the list stays empty and the texts keep their layout defaults.
        if (mInfo != null) {
            mAdapter.setNewData(mInfo.getDetailList());
            refreshUI();
        }
    }

    private void refreshUI() {
        mTvTime.setText(mInfo.getRefundFinishTime());
        // Success is shown only when the order state is 0 and the refund state is 1. Any other
        // pair leaves the failure label visible and the state text unchanged.
        if (mInfo.getFsOrder().getOrderState() == 0 && mInfo.getFsOrder().getRefundState()==1) {
            mTvfail.setVisibility(View.GONE);
            mTvTime.setText(mInfo.getRefundFinishTime());
            mTvState.setText("退款成功");
        } else {
            mTvfail.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mInfo.getFsOrder().getRefundReason())){
            mTvRefundReason.setText("退款原因:  买家未填写退款原因");
        }else {
            mTvRefundReason.setText("退款原因:  " + mInfo.getFsOrder().getRefundReason());
        }
        // The money value goes through AmountUtil.getIntValue into the rmb_str format resource,
        // and the same value fills mTvPrice below.
        mTvRefundMoney.setText("退款金额:  " + getString(R.string.rmb_str, AmountUtil.getIntValue(mInfo.getMoney())));
        mTvRefundTime.setText("申请时间:  " + mInfo.getRefundPubTime());
        mTvRefundId.setText("订单编号:  "+mInfo.getOrderCode());

        mTvPrice.setText(getString(R.string.rmb_str,AmountUtil.getIntValue(mInfo.getMoney())));

    }

    /**
     * A null bean is still stored, but no activity is started.
     */
    public static void launch(Context context,OrderInfooBean info){
        mInfo = info;
        if (mInfo !=null){
            context.startActivity(new Intent(context,ReRefundInfoActivity.class));
        }
    }
}
