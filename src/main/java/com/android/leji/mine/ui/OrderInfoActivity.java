/*
 * Shows the details of a single order, either a regular order or an order of type 7, together with
 * its latest shipping trace. launch writes the order type into the static oType and puts channel,
 * code and id into the intent. onCreate reads those extras and calls getData, which picks the
 * endpoint and response type from oType. The response is passed to refreshUI or rerefreshUI, which
 * fill the same views and may call getLogistics. Every request is bound to DESTROY, so no callback
 * touches the views after the activity is destroyed.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JString;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mine.adapter.OrderListGoodsAdapter;
import com.android.leji.mine.bean.LogisticsBean;
import com.android.leji.mine.bean.OrderInfoBean;
import com.android.leji.mine.bean.ReOrderInfoBean;
import com.android.leji.resellinggoods.adapters.ReOrderListGoodsAdapter;
import com.android.leji.resellinggoods.ui.ReGoodsInfoActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class OrderInfoActivity extends BaseActivity {


    /**
     * Intent extra keys shared by both launch overloads and onCreate; the order id travels under
     * the literal key "id" instead.
     */
    public static final String CHANNEL = "Channel";
    public static final String CODE = "Code";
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
    @BindView(R.id.rl_amount_container)
    RelativeLayout mRlAmountContainer;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.layout_logistics)
    RelativeLayout mLayoutLogistics;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_use_integration)
    TextView mTvUseIntegration;

    /**
     * Order id from the "id" extra, sent as fsOrderId or orderId depending on oType.
     */
    private String mId;
    private OrderInfoBean mOrderInfoBean;
    private ReOrderInfoBean mReOrderInfoBean;
    /**
     * mChannel and mCode come from the intent and are sent as shippingChannel and shippingCode;
     * the logistics row is shown and fetched only when both are non-empty.
     */
    private String mChannel;
    private String mCode;
    private static int  oType = 0;  /*orderType 为7表示二手*/
    /**
     * Stays null until getLogistics gets a response; onViewClicked hands whatever it holds at that
     * moment to LogisticActivity.
     */
    private LogisticsBean mLogisticsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_order_info);
        initToolBar("订单详情");
        // The left toolbar label runs back() and then finish(); the system back key runs back()
        // through onBackPressed instead.
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
                finish();
            }
        });
        Intent mIntent = getIntent();
        mId = mIntent.getStringExtra("id");
        mChannel = mIntent.getStringExtra(CHANNEL);
        mCode = mIntent.getStringExtra(CODE);
        // Runs after the extras are read, because both request bodies use mId.
        getData();
    }

    /**
     * Asks for the shipment identified by mChannel and mCode and passes the response data to
     * setLogistics; the result is also kept in mLogisticsBean for the click handler.
     */
    private void getLogistics() {
        String url = "/leji/api/shipping/getExpress/v100";
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("shippingChannel", mChannel);
        hashMap.put("shippingCode", mCode);
        RetrofitUtils.getApi().getLogisticsInfo(url, RetrofitUtils.getBody(hashMap))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<LogisticsBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<LogisticsBean> logisticsBeanResponseBean) throws Throwable {
                        mLogisticsBean = logisticsBeanResponseBean.getData();
                       setLogistics(mLogisticsBean);
                    }
                });
    }

    /**
     * Shows only the first entry of the trace list, as station text and time; a null bean or an
     * empty list leaves both text views unchanged.
     */
    private void setLogistics(LogisticsBean bean) {
        if (bean != null) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                LogisticsBean.DataListBean traces = bean.getData().get(0);
                mTvAcceptStation.setText(traces.getContext());
                mTvAcceptDate.setText(traces.getTime());
            }
        }
    }

    /**
     * Exactly one request is sent per call: the type-7 endpoint with fsOrderId, or the regular
     * endpoint with orderId. The payload goes to the matching refresh method.
     */
    private void getData() {
        Map<String, Object> hashMap = new HashMap<>();
        String url;
        // oType is static, so this reads the value written by the most recent launch call before
        // this activity started, not a value from the intent.
        if (oType == 7) {
            url =  "/leji/v1/fsOrder/orderDetail";
            hashMap.put("fsOrderId", mId);
            RetrofitUtils.getApi().getReOrderInfo(url, RetrofitUtils.getBody(hashMap))
                    .compose(RxUtil.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<ReOrderInfoBean>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<ReOrderInfoBean> orderInfoBeanResponseBean) throws Throwable {
                            mReOrderInfoBean = orderInfoBeanResponseBean.getData();
                            rerefreshUI(mReOrderInfoBean);
                        }
                    });
        }else {
            url = "/leji/app/order/getOrderDetail/v100";
            hashMap.put("orderId", mId);
            RetrofitUtils.getApi().getOrderInfo(url, RetrofitUtils.getBody(hashMap))
                    .compose(RxUtil.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<OrderInfoBean>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<OrderInfoBean> orderInfoBeanResponseBean) throws Throwable {
                            mOrderInfoBean = orderInfoBeanResponseBean.getData();
                            refreshUI(mOrderInfoBean);
                        }
                    });
        }
    }

    /**
     * Fills the views from a type-7 order: state and amounts come from the bean itself, while
     * status text, remark, receiver and discount amounts come from bean.getFsOrder(). Does nothing
     * when the bean is null.
     */
    private void rerefreshUI(ReOrderInfoBean bean) {
        if (bean != null) {
            // logistics are only shown for states 30 and 40 with a known shipment
            if ((bean.getState() == 30 || bean.getState() == 40)&&
                    !TextUtils.isEmpty(mChannel) && !TextUtils.isEmpty(mCode)) {
                getLogistics();
                // The row is made visible right away; its text stays as it is until the logistics
                // response arrives.
                mLayoutLogistics.setVisibility(View.VISIBLE);
            } else {
                mLayoutLogistics.setVisibility(View.GONE);
            }
            mTvOrderStatus.setText(bean.getFsOrder().getStateText());
            // The time view is shown only for state 10 and hidden for every other state.
            if (bean.getState() == 10){
                mTvTime.setVisibility(View.VISIBLE);
            }else {
                mTvTime.setVisibility(View.GONE);
            }
            mTvRemark.setText(bean.getFsOrder().getRemark());
            mTvOrderNo.setText(JString.format(mContext, R.string.str_order_no, bean.getOrderCode()));
            mTvOrderCreateDate.setText(JString.format(mContext, R.string.str_order_create_date, bean.getCreateDate()));
            mTvReceivePerson.setText(bean.getFsOrder().getReceiveName());
            mTvReceiveAddress.setText(bean.getFsOrder().getReceiveAddr());
            mTvReceivePhone.setText(bean.getFsOrder().getReceivePhone());
            // Each amount is formatted through the rmb_str resource; the discount lines get a
            // leading minus sign, and the total uses getValue2 instead of getValue.
            mTvPostMoney.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getValue(bean.getDeliverFee())));
            mTvCard.setText("-" + JString.format(mContext, R.string.rmb_str, AmountUtil.getValue(bean.getFsOrder().getCouponAmount())));
            mTvUseBean.setText("-" + JString.format(mContext, R.string.rmb_str, AmountUtil.getValue(bean.getFsOrder().getIntegralAmount())));
            mTvUseIntegration.setText("-" + JString.format(mContext, R.string.rmb_str, AmountUtil.getValue(bean.getFsOrder().getCouponAmountDJQ())));
            mTvAmount.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getValue2(bean.getMoney())));

            // Each refresh installs a new layout manager and a new adapter, so a repeated call
            // replaces the list rather than adding to it.
            mRlGoods.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.VERTICAL, false));
            ReOrderListGoodsAdapter orderListGoodsAdapter = new ReOrderListGoodsAdapter(R.layout.listview_item_confirm_order_body, bean.getDetailList());
            orderListGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ReOrderInfoBean.DetailListBean bean = (ReOrderInfoBean.DetailListBean) adapter.getItem(position);
                    // The goods id is turned into a String by concatenating it with "" because
                    // ReGoodsInfoActivity.launch takes a String here.
                    ReGoodsInfoActivity.launch(mContext, bean.getGoodsId()+ "");
                }
            });
            mRlGoods.setAdapter(orderListGoodsAdapter);
        }
    }

    /**
     * Same layout as rerefreshUI, but for a regular order: logistics depend on isPendingReceive()
     * or isFinish(), and every field is read directly from the bean.
     */
    private void refreshUI(OrderInfoBean bean) {
        if (bean != null) {
            if ((bean.isPendingReceive() || bean.isFinish()) && !TextUtils.isEmpty(mChannel)
                    && !TextUtils.isEmpty(mCode)) {
                getLogistics();
                mLayoutLogistics.setVisibility(View.VISIBLE);
            } else {
                mLayoutLogistics.setVisibility(View.GONE);
            }
            // mOrderInfoBean is the same object as bean here, because the callback assigns it just
            // before calling this method.
            mTvOrderStatus.setText(mOrderInfoBean.getStateText());
            if (bean.getState() == 10){
                mTvTime.setVisibility(View.VISIBLE);
            }else {
                mTvTime.setVisibility(View.GONE);
            }
            mTvRemark.setText(bean.getRemark());
            mTvOrderNo.setText(JString.format(mContext, R.string.str_order_no, bean.getOrderCode()));
            mTvOrderCreateDate.setText(JString.format(mContext, R.string.str_order_create_date, bean.getCreateDate()));
            mTvReceivePerson.setText(bean.getReceiveName());
            mTvReceiveAddress.setText(bean.getReceiveAddr());
            mTvReceivePhone.setText(bean.getReceivePhone());
            mTvPostMoney.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getValue(bean.getDeliverFee())));
            mTvCard.setText("-" + JString.format(mContext, R.string.rmb_str, AmountUtil.getValue(bean.getCouponAmount())));
            mTvUseBean.setText("-" + JString.format(mContext, R.string.rmb_str, AmountUtil.getValue(bean.getIntegralAmount())));
            mTvUseIntegration.setText("-" + JString.format(mContext, R.string.rmb_str, AmountUtil.getValue(bean.getCouponAmountDJQ())));
            mTvAmount.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getValue2(bean.getMoney())));

            mRlGoods.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.VERTICAL, false));
            OrderListGoodsAdapter orderListGoodsAdapter = new OrderListGoodsAdapter(R.layout.listview_item_confirm_order_body, bean.getDetailList());
            orderListGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    OrderInfoBean.DetailListBean bean = (OrderInfoBean.DetailListBean) adapter.getItem(position);
                    // Regular-order items open GoodsInfoActivity, while type-7 items open
                    // ReGoodsInfoActivity.
                    GoodsInfoActivity.launch(mContext, bean.getGoodsId());
                }
            });
            mRlGoods.setAdapter(orderListGoodsAdapter);
        }
    }

    /**
     * The type is stored in the static oType before the activity starts; it is not put into the
     * intent, so getData sees whatever value the last launch call wrote.
     */
    public static void launch(Context context, String channel, String code, String id, int type) {
        oType = type;
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra(CHANNEL, channel);
        intent.putExtra(CODE, code);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Sets oType back to 0 so that a type left over from an earlier launch does not send this
     * order to the type-7 endpoint.
     */
    public static void launch(Context context, String channel, String code, String id) {
        oType = 0;
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra(CHANNEL, channel);
        intent.putExtra(CODE, code);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Opens the full logistics screen with the last fetched mLogisticsBean; the row can only be
     * tapped while the refresh methods leave it visible.
     */
    @OnClick(R.id.layout_logistics)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_logistics:
                LogisticActivity.launch(mContext,mLogisticsBean);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // back() runs after the default back handling, on the same path as the toolbar's left
        // label.
        super.onBackPressed();
        back();
    }

    private void back() {
        if (mOrderInfoBean != null) {
        }
    }
}
