/*
 * Shows one income or withdrawal record as a detail screen, with a row for each amount, person or
 * account field that applies. The record comes from one of three places: an object handed over
 * through static fields by launch_o, a Parcelable IncomeBean in the launching Intent, or an order
 * id that getData sends to the server. onCreate uses the static isflag to choose between the first
 * two, then fetches if an order id is present, and a server reply overwrites whatever was already
 * shown. fillReUI and fillUI apply the same show-or-hide rules to the two bean types.
 */
package com.android.leji.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.resellinggoods.bean.ReIncomeBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.bean.IncomeBean;
import com.android.leji.utils.AmountUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe：收益明细
 */
public class IncomeDetailActivity extends BaseActivity {


    /**
     * Optional values each have a TextView inside a RelativeLayout row that is hidden when the
     * value is absent; both fill methods dereference these fields directly, so they must be bound
     * before either runs.
     */
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.rl_code_container)
    RelativeLayout mCodeLayout;//编号的布局
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_time_type)
    TextView mTvTimeType;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rl_order_amount)
    RelativeLayout mOrderAmountLayout;//成交金额的布局
    @BindView(R.id.tv_order_amount)
    TextView mTvOrderAmount;
    @BindView(R.id.rl_trade_container)
    RelativeLayout mTradeLayout;//交易费的布局
    @BindView(R.id.tv_trade_price)
    TextView mTvTradePrice;
    @BindView(R.id.rl_buyer_container)
    RelativeLayout mBuyerLayout;//购买者的布局
    @BindView(R.id.tv_buyer)
    TextView mTvBuyer;
    @BindView(R.id.rl_agent_container)
    RelativeLayout mAgentLayout;//代理分成的布局
    @BindView(R.id.tv_agent_price)
    TextView mTvAgentPrice;
    @BindView(R.id.rl_agenter_container)
    RelativeLayout mAgenterLayout;//代理人的布局
    @BindView(R.id.tv_agenter)
    TextView mTvAgenter;
    @BindView(R.id.rl_withdraw_way_container)
    RelativeLayout mWithdrwaWayLayout;//提现方式的布局
    @BindView(R.id.tv_withdraw_way)
    TextView mTvWithdawWay;
    @BindView(R.id.rl_withdraw_acount_container)
    RelativeLayout mWithdrawAccountLayout;//提现帐户的布局
    @BindView(R.id.tv_withdraw_account)
    TextView mTvWithdrawAccount;
    @BindView(R.id.rl_payee_container)
    RelativeLayout mTvPayeeLayout;//收款人的布局
    @BindView(R.id.tv_payee)
    TextView mTvPayee;
    @BindView(R.id.rl_ant_container)
    RelativeLayout mAntLayouut;//蚂蚁计划的布局
    @BindView(R.id.tv_ant_price)
    TextView mTvAntPrice;
    @BindView(R.id.rl_coupon_container)
    RelativeLayout mRlCouponContainer;
    @BindView(R.id.tv_coupon_price)
    TextView mTvCouponPrice;

    /**
     * Record shown when the screen is started with an IncomeBean extra or by order id; getData
     * replaces it with the server's copy.
     */
    private IncomeBean mInfo;
    /**
     * Record passed by launch_o; it is static so it can reach onCreate without an Intent, and it
     * stays set until the next launch_o overwrites it.
     */
    private static ReIncomeBean listBean;
    /**
     * Zero means no order id was supplied, and then no fetch is made.
     */
    private long mOrderId;
    /**
     * Set true only by launch_o and back to false by both launch overloads, so it reflects
     * whichever launch method ran last and decides which source onCreate reads.
     */
    private static boolean isflag = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_income_detail);
        initToolBar("明细详情");
        if (isflag) {
            if (listBean != null) {
                fillReUI();
            }
        } else {
            mInfo = getIntent().getParcelableExtra("id");
            if (mInfo != null) {
                fillUI();
            }
        }
        // Read on every start; launch_o and the IncomeBean launch put no order id, so the default
        // 0 skips the fetch for them.
        mOrderId = getIntent().getLongExtra("orderId", 0);
        if (mOrderId != 0) {
            getData();
        }
    }

    /**
     * Posts the order id as the request body and, when the reply carries a data object, stores it
     * in mInfo and redraws with fillUI. bindUntilEvent(DESTROY) ends the stream when the activity
     * is destroyed, so the callback does not touch the views of a finished screen.
     */
    private void getData() {
        String url = "/leji/api/store/getStoreBillByOrderId/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", mOrderId);
        RetrofitUtils.getApi().getStoreBillByOrderId(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<IncomeBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<IncomeBean> bean) throws Throwable {
                        // A null data object leaves any content already on screen.
                        mInfo = bean.getData();
                        if (mInfo != null) {
                            fillUI();
                        }
                    }
                });
    }

    /**
     * Fills every row from the static listBean; onCreate checks it is non-null before calling.
     */
    private void fillReUI() {

        // Example: action 1 shows "+" before the formatted price with the income amount label,
        // while any other action value shows the price with no sign and the withdrawal amount
        // label; the time label follows the same test.
        mTvNum.setText(listBean.getAction() == 1 ? "+" + AmountUtil.getValue(listBean.getPrice()) : AmountUtil.getValue(listBean.getPrice()));
        mTvType.setText(listBean.getAction() == 1 ? "收入金额" : "提现金额");
        if (TextUtils.isEmpty(listBean.getOrderSn())) {
            mCodeLayout.setVisibility(View.GONE);
        } else {
            mCodeLayout.setVisibility(View.VISIBLE);
            mTvCode.setText(listBean.getOrderSn());
        }
        mTvTimeType.setText(listBean.getAction() == 1 ? "获得时间" : "提现时间");
        mTvTime.setText(listBean.getCtimeStr());
        // The order amount, platform fee and sell profit rows appear only for values above zero,
        // so zero or negative hides them; the two deductions are shown after "- ".
        if (listBean.getOrderAmount() > 0) {
            mOrderAmountLayout.setVisibility(View.VISIBLE);
            mTvOrderAmount.setText(AmountUtil.getValue(listBean.getOrderAmount()));
        } else {
            mOrderAmountLayout.setVisibility(View.GONE);
        }
        if (listBean.getPlatformFee() > 0) {
            mTradeLayout.setVisibility(View.VISIBLE);
            mTvTradePrice.setText("- " + AmountUtil.getValue(listBean.getPlatformFee()));
        } else {
            mTradeLayout.setVisibility(View.GONE);
        }

        if (listBean.getSellProfit() > 0) {
            mAgentLayout.setVisibility(View.VISIBLE);
            mTvAgentPrice.setText("- " + AmountUtil.getValue(listBean.getSellProfit()));
        } else {
            mAgentLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(listBean.getBuyerName())) {
            mBuyerLayout.setVisibility(View.GONE);
        } else {
            mBuyerLayout.setVisibility(View.VISIBLE);
            mTvBuyer.setText(listBean.getBuyerName());
        }
        if (TextUtils.isEmpty(listBean.getSellName())) {
            mAgenterLayout.setVisibility(View.GONE);
        } else {
            mAgenterLayout.setVisibility(View.VISIBLE);
            mTvAgenter.setText(listBean.getSellName());
        }
        // The ant row is hidden only on exactly zero, so any nonzero value, negative included, is
        // shown after "-".
        if (listBean.getAntValue() == 0) {
            mAntLayouut.setVisibility(View.GONE);
        } else {
            mAntLayouut.setVisibility(View.VISIBLE);
            mTvAntPrice.setText( "-" + AmountUtil.getValue(listBean.getAntValue()));
        }
        // An account type of 0 hides all three withdrawal rows; any other value only sets their
        // texts and leaves their visibility as it was.
        if (listBean.getAccountType() == 0) {
            mWithdrwaWayLayout.setVisibility(View.GONE);
            mWithdrawAccountLayout.setVisibility(View.GONE);
            mTvPayeeLayout.setVisibility(View.GONE);
        } else {
            mTvWithdawWay.setText(listBean.getAccountStr());
            mTvWithdrawAccount.setText(listBean.getAccountNo());
            mTvPayee.setText(listBean.getAccountName());
        }
    }

    /**
     * Same rules as fillReUI but read from mInfo, with getFee for the trade row and an extra
     * coupon row. It can run twice, once from onCreate and again from getData's callback, which is
     * why each optional row sets its visibility in both branches.
     */
    private void fillUI() {
        mTvNum.setText(mInfo.getAction() == 1 ? "+" + AmountUtil.getValue(mInfo.getPrice()) : AmountUtil.getValue(mInfo.getPrice()));
        mTvType.setText(mInfo.getAction() == 1 ? "收入金额" : "提现金额");
        if (TextUtils.isEmpty(mInfo.getOrderSn())) {
            mCodeLayout.setVisibility(View.GONE);
        } else {
            mCodeLayout.setVisibility(View.VISIBLE);
            mTvCode.setText(mInfo.getOrderSn());
        }
        mTvTimeType.setText(mInfo.getAction() == 1 ? "获得时间" : "提现时间");
        mTvTime.setText(mInfo.getCtimeStr());
        if (mInfo.getOrderAmount() > 0) {
            mOrderAmountLayout.setVisibility(View.VISIBLE);
            mTvOrderAmount.setText(AmountUtil.getValue(mInfo.getOrderAmount()));
        } else {
            mOrderAmountLayout.setVisibility(View.GONE);
        }
        if (mInfo.getFee() > 0) {
            mTradeLayout.setVisibility(View.VISIBLE);
            mTvTradePrice.setText("- " + AmountUtil.getValue(mInfo.getFee()));
        } else {
            mTradeLayout.setVisibility(View.GONE);
        }
        if (mInfo.getSellProfit() > 0) {
            mAgentLayout.setVisibility(View.VISIBLE);
            mTvAgentPrice.setText("- " + AmountUtil.getValue(mInfo.getSellProfit()));
        } else {
            mAgentLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(mInfo.getBuyerName())) {
            mBuyerLayout.setVisibility(View.GONE);
        } else {
            mBuyerLayout.setVisibility(View.VISIBLE);
            mTvBuyer.setText(mInfo.getBuyerName());
        }
        if (TextUtils.isEmpty(mInfo.getSellName())) {
            mAgenterLayout.setVisibility(View.GONE);
        } else {
            mAgenterLayout.setVisibility(View.VISIBLE);
            mTvAgenter.setText(mInfo.getSellName());
        }
        if (mInfo.getAntValue() == 0) {
            mAntLayouut.setVisibility(View.GONE);
        } else {
            mAntLayouut.setVisibility(View.VISIBLE);
            mTvAntPrice.setText("- " + AmountUtil.getValue(mInfo.getAntValue()));
        }
        if (mInfo.getCouponAmount() == 0) {
            mRlCouponContainer.setVisibility(View.GONE);
        } else {
            mRlCouponContainer.setVisibility(View.VISIBLE);
            // The coupon amount is formatted with getIntValue2 rather than getValue and is shown
            // for any nonzero amount.
            mTvCouponPrice.setText( "- " + AmountUtil.getIntValue2(mInfo.getCouponAmount()));
        }
        if (mInfo.getAccountType() == 0) {
            mWithdrwaWayLayout.setVisibility(View.GONE);
            mWithdrawAccountLayout.setVisibility(View.GONE);
            mTvPayeeLayout.setVisibility(View.GONE);
        } else {
            mTvWithdawWay.setText(mInfo.getAccountStr());
            mTvWithdrawAccount.setText(mInfo.getAccountNo());
            mTvPayee.setText(mInfo.getAccountName());
        }
    }

    /**
     * Puts the record in static fields instead of the Intent, then starts the activity; both
     * fields must be set before startActivity because onCreate reads them.
     */
    public static void launch_o(final Context context, ReIncomeBean item) {
        isflag = true;
        listBean = item;
        Intent intent = new Intent(context, IncomeDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sends the record as a Parcelable extra under key "id" and clears isflag, so onCreate does
     * not read a listBean left over from an earlier launch_o.
     */
    public static void launch(final Context context, final IncomeBean item) {
        isflag = false;
        Intent intent = new Intent(context, IncomeDetailActivity.class);
        intent.putExtra("id", item);
        context.startActivity(intent);
    }

    /**
     * Starts with only the order id; onCreate finds no "id" extra, so nothing is filled until
     * getData's reply arrives.
     */
    public static void launch(final Context context, final long orderId) {
        isflag = false;
        Intent intent = new Intent(context, IncomeDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }
}
