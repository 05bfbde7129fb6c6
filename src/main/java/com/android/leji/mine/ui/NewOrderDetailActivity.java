/*
 * Shows one order's details. launch puts the order id, buyer name and buyer mobile both into
 * static fields and into intent extras. onCreate reads them back from the extras, then getData
 * posts the id to the order-detail endpoint. When the response arrives, refreshUI fills the bound
 * views and the goods list from the returned bean. The buyer name and mobile come from the caller
 * and not from the server.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.JString;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mine.adapter.OrderListGoodsAdapter;
import com.android.leji.mine.bean.OrderInfoBean;
import com.android.leji.mine.util.OrderUtils;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */
public class NewOrderDetailActivity extends BaseActivity {
    /**
     * These static fields are shared by every instance, and both launch and onCreate write them.
     * An instance started without an "id" extra therefore shows whatever order was launched last.
     */
    public static String mId;
    public static String mBuyerName;
    public static String mBuyerMobile;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_order_create_date)
    TextView mTvOrderCreateDate;
    @BindView(R.id.tv_accept_station)
    TextView mTvAcceptStation;
    @BindView(R.id.tv_accept_date)
    TextView mTvAcceptDate;
    @BindView(R.id.tv_receive_person)
    TextView mTvReceivePerson;
    @BindView(R.id.tv_receive_phone)
    TextView mTvReceivePhone;
    @BindView(R.id.tv_receive_address)
    TextView mTvReceiveAddress;
    @BindView(R.id.rl_goods)
    RecyclerView mRlGoods;
    @BindView(R.id.tv_post_money)
    TextView mTvPostMoney;
    @BindView(R.id.tv_card)
    TextView mTvCard;
    @BindView(R.id.tv_use_bean)
    TextView mTvUseBean;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_left)
    TextView mTvLeft;


    /**
     * Holds the data from the latest detail response; it stays null until the first successful
     * response.
     */
    private OrderInfoBean mOrderInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_new_order_detail);
        initToolBar("订单详情");
        Intent intent = getIntent();
        // With no "id" extra the static fields keep their earlier values, so the request below
        // reuses the last order id.
        if (intent != null && intent.hasExtra("id")) {
            mId = intent.getStringExtra("id");
            mBuyerName = intent.getStringExtra("buyerName");
            mBuyerMobile = intent.getStringExtra("buyerMobile");
        }
        // Called after bind so that the views exist by the time the response is rendered.
        getData();
    }

    private void getData() {
        String url = "/leji/app/order/getOrderDetail/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", mId);
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so a late
        // response never reaches refreshUI on a dead screen.
        RetrofitUtils.getApi().getOrderInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<OrderInfoBean>>io())
                .compose(this.<ResponseBean<OrderInfoBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<OrderInfoBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<OrderInfoBean> orderInfoBeanResponseBean) throws Throwable {
                        // getData may return null; refreshUI then leaves the screen unchanged.
                        mOrderInfoBean = orderInfoBeanResponseBean.getData();
                        refreshUI(mOrderInfoBean);
                    }
                });
    }

    private void refreshUI(OrderInfoBean bean) {
        // A null bean leaves every view at its layout default.
        if (bean != null) {
            mTvOrderStatus.setText(OrderUtils.getStatusDesc(bean.getState()));
            // String concatenation renders a null buyer name as the literal text "null".
            mTvAcceptStation.setText("下单用户 " + mBuyerName);
            mTvAcceptDate.setText("联系方式 " + mBuyerMobile);
            // A null or empty remark is shown as "无".
            mTvRemark.setText(TextUtils.isEmpty(bean.getRemark()) ? "无" : bean.getRemark());
            mTvOrderNo.setText(JString.format(mContext, R.string.str_order_no, bean.getOrderCode()));
            mTvOrderCreateDate.setText(JString.format(mContext, R.string.str_order_create_date, bean.getCreateDate()));
            mTvReceivePerson.setText(bean.getReceiveName());
            mTvReceiveAddress.setText(bean.getReceiveAddr());
            mTvReceivePhone.setText(bean.getReceivePhone());
            mTvPostMoney.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getValue(bean.getDeliverFee())));
            // The coupon and integral amounts are deductions, so a "-" is put before the formatted
            // currency string.
            mTvCard.setText("-"+JString.format(mContext, R.string.rmb_str, AmountUtil.getValue( bean.getCouponAmount())));
            mTvUseBean.setText("-"+JString.format(mContext, R.string.rmb_str, AmountUtil.getValue( bean.getIntegralAmount())));
            // Unlike the fee fields above, the order total is formatted as returned, without
            // passing through AmountUtil.
            mTvAmount.setText(JString.format(mContext, R.string.rmb_str, bean.getMoney()));
            DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            mRlGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // A new adapter is built on each refresh from the bean's detail list.
            OrderListGoodsAdapter adapter = new OrderListGoodsAdapter(R.layout.listview_item_confirm_order_body, bean.getDetailList());
            mRlGoods.setAdapter(adapter);
        }
    }

    /**
     * Writes the static fields before starting the activity and also passes the same values as
     * extras, which onCreate reads back.
     */
    public static void launch(Context context, String id, String buyerName, String buyerMobile) {
        mId = id;
        mBuyerName = buyerName;
        mBuyerMobile = buyerMobile;
        Intent intent = new Intent(context, NewOrderDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("buyerName", buyerName);
        intent.putExtra("buyerMobile", buyerMobile);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back();
    }

    private void back() {
        if (mOrderInfoBean != null) {
        }
    }
}
