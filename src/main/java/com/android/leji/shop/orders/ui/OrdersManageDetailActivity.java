/*
 * Shows a store-side order detail screen: it loads one order by the id passed to launch and
 * renders its progress steps, money lines, timestamps, goods list and latest logistics entry. It
 * also offers seller actions such as shipping, cancelling, agreeing to or rejecting refunds, and
 * deleting. onCreate reads the id, getData fetches the order into mOrderInfo, and fillUI renders
 * it, handing the step bar to setProgressUI and setRefund and the courier lookup to getLogistic
 * and setLogistics. Each server-calling action ends by either reloading through getData or closing
 * the screen, and reloads also follow certain codes arriving on the shared RxBus.
 */
package com.android.leji.shop.orders.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.android.common.JToast;
import com.android.common.Jdp2px;
import com.android.common.RxBus;
import com.android.common.widget.HorizontalProgressView;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MyApp;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mall.ui.SingImgActivity;
import com.android.leji.mine.adapter.OrderListGoodsAdapter;
import com.android.leji.mine.bean.LogisticsBean;
import com.android.leji.mine.bean.OrderInfoBean;
import com.android.leji.mine.ui.LogisticActivity;
import com.android.leji.mine.util.OrderUtils;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.ui.IncomeDetailActivity;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrdersManageDetailActivity extends BaseActivity {
    @BindView(R.id.ll_cancel_container)
    LinearLayout mCancelContainer;
    @BindView(R.id.tv_cancel_reason)
    TextView mTvCancelReason;
    /**
     * Step bar fed by setProgressUI or setRefund with the shared mStepTexts list, a current step
     * index and a hint string.
     */
    @BindView(R.id.progress_view)
    HorizontalProgressView mProgressView;
    /**
     * Shown together with tv_refund when the order's has-store-agree-refund flag is 1; it opens
     * the reason dialog in mode 2, which ends in cancelRefund.
     */
    @BindView(R.id.tv_cancel_refund)
    TextView mTvCancelRefund;
    /**
     * Shown together with tv_agree_refund when the has-store-refund-audit flag is 1; it opens the
     * reason dialog in mode 1, which ends in refuse.
     */
    @BindView(R.id.tv_refuse_refund)
    TextView mTvRefuseRefund;
    @BindView(R.id.tv_agree_refund)
    TextView mTvAgreeRefund;
    @BindView(R.id.iv_refund_img1)
    ImageView mIvRefundImg1;
    @BindView(R.id.iv_refund_img2)
    ImageView mIvRefundImg2;
    @BindView(R.id.iv_refund_img3)
    ImageView mIvRefundImg3;
    /**
     * Placeholder text shown only when none of the three refund image URLs is present; the final
     * check in setRefund decides its visibility.
     */
    @BindView(R.id.tv_img)
    TextView mTvImg;
    @BindView(R.id.tv_refund_desc)
    TextView mTvRefundDesc;
    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    @BindView(R.id.tv_refund_money)
    TextView mTvREfundMoney;
    /**
     * Visible only in the refund stage where the buyer has supplied a return shipping code; it
     * opens tracking for that return shipment rather than the outbound one.
     */
    @BindView(R.id.tv_look_shipping)
    TextView mTvLookShipping;
    @BindView(R.id.ll_refund_container)
    LinearLayout mRefundContainer;
    @BindView(R.id.share_award_layout)
    RelativeLayout mRlShareLayout;
    /**
     * Hidden by fillUI when the order has neither a shipping channel nor a shipping code, and made
     * visible by setLogistics once a non-null tracking result arrives.
     */
    @BindView(R.id.layout_logistics)
    RelativeLayout mLogisticsContaner;
    @BindView(R.id.tv_accept_station)
    TextView mTvAcceptStation;
    @BindView(R.id.tv_accept_date)
    TextView mTvAcceptDate;
    @BindView(R.id.tv_receive_person)
    TextView mTvReceiveName;
    @BindView(R.id.tv_receive_phone)
    TextView mTvReceivePhone;
    @BindView(R.id.tv_receive_address)
    TextView mTvReceiveAddress;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_post_money)
    TextView mTvPostMoney;
    @BindView(R.id.tv_card)
    TextView mTvCard;
    @BindView(R.id.tv_use_bean)
    TextView mTvUseBean;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_share_award)
    TextView mTvShareAward;
    @BindView(R.id.income_layout)
    RelativeLayout mIncomeLayout;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_order_code)
    TextView mTvOrderCode;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_apply_refund_time)
    TextView mTvApplyRefundTime;
    @BindView(R.id.tv_cancel_order_time)
    TextView mTvCancelOrderTime;
    @BindView(R.id.tv_agree_refund_time)
    TextView mTvAgreeRefundTime;
    @BindView(R.id.tv_contact_buyer)
    TextView mTvContactBuyder;
    @BindView(R.id.tv_stop_trade)
    TextView mTvStopTrde;
    @BindView(R.id.tv_contact_seller)
    TextView mTvContactSeller;
    @BindView(R.id.tv_deliver)
    TextView mTvDeliver;
    @BindView(R.id.tv_refund)
    TextView mTvRefund;
    @BindView(R.id.tv_look_payment)
    TextView mTvLookPayment;
    @BindView(R.id.tv_delete_order)
    TextView mTvDeleteOrder;
    /**
     * Order id taken from the launching intent; 0 means no id was passed, and every reload path
     * checks for it before calling getData.
     */
    private long mOrderId;
    /**
     * One list shared by every step-bar render: setProgressUI clears it first, then the status
     * branch or setRefund appends that stage's labels, so refills after a reload never stack old
     * labels.
     */
    private List<String> mStepTexts;
    /**
     * Order last returned by getData; it stays null until the first successful load and keeps its
     * previous value if a later reload fails.
     */
    private OrderInfoBean mOrderInfo;
    /**
     * Reason dialog built once on the first refuseRefund call and shown again on later calls, so
     * the text typed last time is still in the field.
     */
    private AlertDialog mDialog;
    private View mDialogView;
    private EditText mEdtReasonDialog;
    private TextView mTvCancelDialog;
    private TextView mTvSubmitDialog;
    /**
     * Tracking result from getLogistic; it stays null until that request succeeds and is handed
     * as-is to LogisticActivity when the logistics row is tapped.
     */
    private LogisticsBean mLogisticsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_orders_manage_detail);
        initToolBar("订单详情");
        mStepTexts = new ArrayList<>();
        // A missing extra yields the default 0, which skips the fetch and shows a not-found toast;
        // the bus observer below is still registered either way.
        mOrderId = getIntent().getLongExtra("id", 0);
        if (mOrderId != 0) {
            getData();
        } else {
            JToast.show("订单不存在");
        }
        initObserer();
    }

    /**
     * Subscribes to the app-wide RxBus for ResponseBean events for as long as the activity lives,
     * since bindUntilEvent(DESTROY) disposes the subscription on destroy. Screens such as delivery
     * or refund agreement can post a code here to make this screen refresh.
     */
    private void initObserer() {
        RxBus.getDefault()
                .toObservable(ResponseBean.class)
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean data) throws Exception {

                        // bus codes that ask for the order to be reloaded
                        switch (data.getCode()) {
                            case Constants.SENT_OUT:
                                // Both matched codes lead to the same reload, and the id guard
                                // stops a fetch when the screen was opened without an order id;
                                // any other code, including the DELETE_ORDER code this class posts
                                // itself, falls through the switch and does nothing.
                                if (mOrderId != 0) {
                                    getData();
                                }
                                break;
                            case Constants.AGREE_REFUND:
                                if (mOrderId != 0) {
                                    getData();
                                }
                                break;
                        }

                    }
                });
    }

    /**
     * Fetches the full order for mOrderId, stores it in mOrderInfo and redraws everything through
     * fillUI. preLoad here is paired with postLoad in both callbacks, and action methods call this
     * after a successful change so the flags and buttons reflect the new server state.
     */
    private void getData() {
        preLoad();
        String url = "/leji/app/order/getOrderDetail/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", mOrderId);
        RetrofitUtils.getApi().getOrderInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<OrderInfoBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<OrderInfoBean> orderInfoBeanResponseBean) throws Throwable {
                        // postLoad runs before fillUI, so the load state is released even if
                        // rendering throws.
                        postLoad();
                        mOrderInfo = orderInfoBeanResponseBean.getData();
                        fillUI();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }

    /**
     * Renders mOrderInfo into every section. It may run many times per screen because each reload
     * calls it, so each visibility is set explicitly in both directions instead of relying on the
     * layout's initial state.
     */
    private void fillUI() {
        setProgressUI();
        mTvReceiveName.setText(mOrderInfo.getReceiveName());
        mTvReceivePhone.setText(mOrderInfo.getReceivePhone());
        mTvReceiveAddress.setText(mOrderInfo.getReceiveAddr());
        // An empty remark leaves whatever text the view already had, either the layout default or
        // the remark from an earlier load.
        if (!TextUtils.isEmpty(mOrderInfo.getRemark())) {
            mTvRemark.setText(mOrderInfo.getRemark());
        }
        mTvPostMoney.setText("￥" + AmountUtil.getIntValue2(mOrderInfo.getDeliverFee()));
        mTvCard.setText("-￥" + AmountUtil.getValue2(mOrderInfo.getCouponAmount()));
        mTvUseBean.setText("-￥" + AmountUtil.getValue2(mOrderInfo.getIntegralAmount()));
        mTvPay.setText("￥" + AmountUtil.getValue2(mOrderInfo.getMoney()));
        // The share award row appears only for a non-zero award and is shown in the platform's
        // bean unit rather than with a currency sign; the income row below follows the same
        // zero-hides rule.
        if (mOrderInfo.getShareAward() != 0) {
            mRlShareLayout.setVisibility(View.VISIBLE);
            mTvShareAward.setText(AmountUtil.getIntValue2(mOrderInfo.getShareAward()) + "乐豆");
        } else {
            mRlShareLayout.setVisibility(View.GONE);
        }
        if (mOrderInfo.getRealIncome() != 0) {
            mIncomeLayout.setVisibility(View.VISIBLE);
            mTvIncome.setText("￥" + AmountUtil.getIntValue2(mOrderInfo.getRealIncome()));
        } else {
            mIncomeLayout.setVisibility(View.GONE);
        }

        mTvOrderCode.setText("订单编号 : " + mOrderInfo.getOrderCode());
        mTvAccount.setText("下单账号 : " + mOrderInfo.getBuyerMobile());
        mTvOrderTime.setText("下单时间 : " + mOrderInfo.getCreateDate());
        // Payment and cancel times use 0 as "not set" while the refund request and refund
        // acceptance times use null, so each pair of lines checks the matching sentinel before
        // formatting its string.
        mTvPayTime.setVisibility(mOrderInfo.getPaymentTime() == 0 ? View.GONE : View.VISIBLE);
        if (mOrderInfo.getPaymentTime() != 0) {
            mTvPayTime.setText("付款时间 : " + mOrderInfo.getPaymentTimeStr());
        }
        mTvApplyRefundTime.setVisibility(mOrderInfo.getRefundPubTime() == null ? View.GONE : View.VISIBLE);
        if (mOrderInfo.getRefundPubTime() != null) {
            mTvApplyRefundTime.setText("退款申请时间 : " + mOrderInfo.getRefundPubTime());
        }
        mTvCancelOrderTime.setVisibility(mOrderInfo.getCancelTime() == 0 ? View.GONE : View.VISIBLE);
        if (mOrderInfo.getCancelTime() != 0) {
            mTvCancelOrderTime.setText(mOrderInfo.getCancelTimeStr());
        }
        mTvAgreeRefundTime.setVisibility(mOrderInfo.getRefundAcceptTime() == null ? View.GONE : View.VISIBLE);
        if (mOrderInfo.getRefundAcceptTime() != null) {
            mTvAgreeRefundTime.setText("同意退货时间 : " + mOrderInfo.getRefundAcceptTime());
        }
        // Contact buyer is the one action always shown; every other action button is driven by a
        // has-store flag from the server, where exactly 1 means visible and any other value hides
        // it.
        mTvContactBuyder.setVisibility(View.VISIBLE);
        mTvStopTrde.setVisibility(mOrderInfo.getHasStoreCancel() == 1 ? View.VISIBLE : View.GONE);
        mTvContactSeller.setVisibility(mOrderInfo.getHasStoreContactOwner() == 1 ? View.VISIBLE : View.GONE);
        mTvAgreeRefund.setVisibility(mOrderInfo.getHasStoreRefundAudit() == 1 ? View.VISIBLE : View.GONE);
        mTvRefuseRefund.setVisibility(mOrderInfo.getHasStoreRefundAudit() == 1 ? View.VISIBLE : View.GONE);
        mTvLookPayment.setVisibility(mOrderInfo.getHasStoreGoodsPayment() == 1 ? View.VISIBLE : View.GONE);
        mTvDeleteOrder.setVisibility(mOrderInfo.getHasStoreDelete() == 1 ? View.VISIBLE : View.GONE);
        mTvDeliver.setVisibility(mOrderInfo.getHasStoreSendOut() == 1 ? View.VISIBLE : View.GONE);
        mTvRefund.setVisibility(mOrderInfo.getHasStoreAgreeRefund() == 1 ? View.VISIBLE : View.GONE);
        mTvCancelRefund.setVisibility(mOrderInfo.getHasStoreAgreeRefund() == 1 ? View.VISIBLE : View.GONE);

        // The layout manager is null only on the first render, so this guard adds the item
        // decoration exactly once; without it, each reload would stack another 1dp bottom offset
        // on every row.
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mRecyclerView.addItemDecoration(new MyItemDecoration());
        }
        // A new adapter is built on every render from the order's detail list, replacing the
        // previous one instead of updating it in place.
        OrderListGoodsAdapter adapter = new OrderListGoodsAdapter(R.layout.listview_item_confirm_order_body, mOrderInfo.getDetailList());
        //商品详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's goods id opens the product page for that item.
                OrderInfoBean.DetailListBean item = (OrderInfoBean.DetailListBean) adapter.getItem(position);
                GoodsInfoActivity.launch(mContext, item.getGoodsId());
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Tracking is queried only when a channel or a code is present; if both are empty, the
        // logistics row is hidden and no request is made.
        if (TextUtils.isEmpty(mOrderInfo.getShippingChannel()) && TextUtils.isEmpty(mOrderInfo.getShippingCode())) {
            mLogisticsContaner.setVisibility(View.GONE);
        } else {
            getLogistic();
        }
    }

    /**
     * Builds the refund progress bar and fills the refund reason, amount, description and images,
     * and is called for show statuses 5, 6 and 7. It expects setProgressUI to have just cleared
     * mStepTexts.
     */
    private void setRefund() {
        mRefundContainer.setVisibility(View.VISIBLE);
        mTvLookShipping.setVisibility(View.GONE);
        int step;
        String hint = "";
        mStepTexts.add("申请退款");
        mStepTexts.add("商家审核");
        // The buyer-returns step exists only when the order has an outbound shipping channel, so
        // the bar has 4 steps for shipped orders and 3 for unshipped ones.
        if (!TextUtils.isEmpty(mOrderInfo.getShippingChannel())) {
            mStepTexts.add("买家退货");
        }
        mStepTexts.add("退款成功");
        // Stages are checked from latest to earliest, and the first match wins. A finish time puts
        // the bar on its last step: 4 of 4 for a shipped order, 3 of 3 otherwise. A return
        // shipping code gives step 3 with a waiting-for-refund hint, an acceptance time gives step
        // 2, and with none of these the order is at step 1, awaiting seller review.
        if (!TextUtils.isEmpty(mOrderInfo.getRefundFinishTime())) {
            step = mStepTexts.size();
        } else if (!TextUtils.isEmpty(mOrderInfo.getRefundShippingCode())) {
            step = 3;
            hint = "买家已退货，等待退款";
            mTvLookShipping.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(mOrderInfo.getRefundAcceptTime())) {
            step = 2;
            hint = "等待买家退货";
        } else {
            step = 1;
            hint = "等待商家审核";
        }
        mProgressView.setValue(mStepTexts, step, hint);
        mTvRefundReason.setText(mOrderInfo.getRefundReason());
        // The refund amount shown is the order's paid money, the same value used for the payment
        // total in fillUI.
        mTvREfundMoney.setText("￥" + AmountUtil.getIntValue2(mOrderInfo.getMoney()));
        mTvRefundDesc.setText(TextUtils.isEmpty(mOrderInfo.getRefundDesc()) ? "无" : mOrderInfo.getRefundDesc());
        // Each of the three image slots is hidden when its URL is empty, and Glide loads only the
        // slots that have one.
        mIvRefundImg1.setVisibility(TextUtils.isEmpty(mOrderInfo.getRefundImg0()) ? View.GONE : View.VISIBLE);
        mIvRefundImg2.setVisibility(TextUtils.isEmpty(mOrderInfo.getRefundImg1()) ? View.GONE : View.VISIBLE);
        mIvRefundImg3.setVisibility(TextUtils.isEmpty(mOrderInfo.getRefundImg2()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(mOrderInfo.getRefundImg0())) {
            Glide.with(mContext).load(mOrderInfo.getRefundImg0()).into(mIvRefundImg1);
            mTvImg.setVisibility(View.GONE);
        } else {
            mTvImg.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mOrderInfo.getRefundImg1())) {
            Glide.with(mContext).load(mOrderInfo.getRefundImg1()).into(mIvRefundImg2);
        }

        if (!TextUtils.isEmpty(mOrderInfo.getRefundImg2())) {
            Glide.with(mContext).load(mOrderInfo.getRefundImg2()).into(mIvRefundImg3);
        }
        // This final check decides the placeholder's visibility. It shows only when all three URLs
        // are empty, overriding the first-image-only decision made above, so a refund with just a
        // second or third image still hides the placeholder.
        if (TextUtils.isEmpty(mOrderInfo.getRefundImg0()) && TextUtils.isEmpty(mOrderInfo.getRefundImg1()) && TextUtils.isEmpty(mOrderInfo.getRefundImg2())) {
            mTvImg.setVisibility(View.VISIBLE);
        } else {
            mTvImg.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the step list and both stage containers, then chooses the bar layout from the order's
     * show status. Statuses 0 to 4 use fixed labels with a step index equal to the stage, while 5
     * to 7 defer to setRefund. For any other status the bar is not updated and keeps what it last
     * showed.
     */
    private void setProgressUI() {
        mStepTexts.clear();
        mCancelContainer.setVisibility(View.GONE);
        mRefundContainer.setVisibility(View.GONE);
        switch (mOrderInfo.getShowStatus()) {
            case 0://订单取消
                // A cancelled order shows the two-step bar at step 2 of 2 along with the cancel
                // container, where a null reason is displayed as a placeholder word.
                mCancelContainer.setVisibility(View.VISIBLE);
                mStepTexts.add("提交订单");
                mStepTexts.add("关闭订单");
                mProgressView.setValue(mStepTexts, 2, "");
                mTvCancelReason.setText(mOrderInfo.getCancelReason() == null ? "无" : mOrderInfo.getCancelReason());
                break;
            case 1://待付款
                mStepTexts.add("提交订单");
                mStepTexts.add("买家付款");
                mStepTexts.add("商家发货");
                mStepTexts.add("确认收货");
                // Statuses 1 to 4 share the same four labels and differ only in the step index and
                // hint: pending payment is 1, pending shipment 2, shipped 3 and received 4, with
                // no hint.
                mProgressView.setValue(mStepTexts, 1, "等待付款");
                break;
            case 2://待发货
                mStepTexts.add("提交订单");
                mStepTexts.add("买家付款");
                mStepTexts.add("商家发货");
                mStepTexts.add("确认收货");
                mProgressView.setValue(mStepTexts, 2, "等待发货");
                break;
            case 3://待收货
                mStepTexts.add("提交订单");
                mStepTexts.add("买家付款");
                mStepTexts.add("商家发货");
                mStepTexts.add("确认收货");
                mProgressView.setValue(mStepTexts, 3, "商家已发货");
                break;
            case 4://已收货
                mStepTexts.add("提交订单");
                mStepTexts.add("买家付款");
                mStepTexts.add("商家发货");
                mStepTexts.add("确认收货");
                mProgressView.setValue(mStepTexts, 4, "");
                break;
            case 5:
                setRefund();
                break;
            case 6:
                setRefund();
                break;
            case 7:
                setRefund();
                break;
        }
    }

    /**
     * Queries courier tracking for the order's outbound channel and code and passes the result to
     * setLogistics.
     */
    private void getLogistic() {
        String url = "/leji/api/shipping/getExpress/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("shippingChannel", mOrderInfo.getShippingChannel());
        params.put("shippingCode", mOrderInfo.getShippingCode());
        RetrofitUtils.getApi().getLogisticsInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<LogisticsBean>>() {
                               @Override
                               public void onNextResponse(@NonNull ResponseBean<LogisticsBean> logisticsBeanResponseBean) throws Throwable {
                                   mLogisticsBean = logisticsBeanResponseBean.getData();
                                   setLogistics(mLogisticsBean);
                               }

                               @Override
                               public void onErrorResponse(Throwable throwable) {
                                   super.onErrorResponse(throwable);
                                   // On failure the station line shows a manual-lookup message
                                   // built from the courier name mapped from the channel, plus the
                                   // tracking code.
                                   mTvAcceptStation.setText("查询物流失败，请手动查询,  " + OrderUtils.getLogisticsNamebyChannel(mOrderInfo.getShippingChannel()) + ":" + mOrderInfo.getShippingCode());
                               }
                           }
                );
    }

    /**
     * Ignores a null result. Otherwise it reveals the logistics row and shows the first entry of
     * the tracking list, falling back to the same manual-lookup message used on request failure
     * when the list is null or empty.
     */
    private void setLogistics(LogisticsBean bean) {
        if (bean != null) {
            mLogisticsContaner.setVisibility(View.VISIBLE);
            if (bean.getData() != null && bean.getData().size() > 0) {
                LogisticsBean.DataListBean tracesBean = bean.getData().get(0);
                mTvAcceptStation.setText(tracesBean.getContext());
                mTvAcceptDate.setText(tracesBean.getTime());
            } else {
                mTvAcceptStation.setText("查询物流失败，请手动查询,  " + OrderUtils.getLogisticsNamebyChannel(mOrderInfo.getShippingChannel()) + ":" + mOrderInfo.getShippingCode());
            }
        }
    }

    @OnClick({R.id.layout_logistics, R.id.iv_refund_img1, R.id.iv_refund_img3, R.id.iv_refund_img2, R.id.tv_look_shipping, R.id.tv_contact_buyer, R.id.tv_contact_seller, R.id.tv_stop_trade,
            R.id.tv_deliver, R.id.tv_agree_refund, R.id.tv_refuse_refund, R.id.tv_look_payment, R.id.tv_delete_order, R.id.tv_refund, R.id.tv_cancel_refund})
    public void onViewClicked(View view) {
        // Routes every bound view. The three refund image views open their own URL, and the
        // look-shipping button tracks the buyer's return shipment. The destructive or money
        // actions first ask for confirmation in a dialog.
        switch (view.getId()) {
            case R.id.layout_logistics:
                LogisticActivity.launch(mContext, mLogisticsBean);
                break;
            case R.id.iv_refund_img1:
                SingImgActivity.launch(mContext, mOrderInfo.getRefundImg0());
                break;
            case R.id.iv_refund_img2:
                SingImgActivity.launch(mContext, mOrderInfo.getRefundImg1());
                break;
            case R.id.iv_refund_img3:
                SingImgActivity.launch(mContext, mOrderInfo.getRefundImg2());
                break;
            case R.id.tv_look_shipping:
                LogisticActivity.launch(mContext, mOrderInfo.getRefundShippingChannel(), mOrderInfo.getRefundShippingCode());
                break;
            case R.id.tv_contact_buyer:
                // Buyer and owner IM ids go through contact, which handles empty ids, the platform
                // service account and the current user's own id.
                contact(mOrderInfo.getBuyerImUserId());
                break;
            case R.id.tv_contact_seller:
                contact(mOrderInfo.getOwnerImUserId());
                break;
            case R.id.tv_stop_trade:
                //停止交易
                new android.support.v7.app.AlertDialog.Builder(mContext)
                        .setMessage("确定取消订单吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                stopTrade();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_deliver:
                //发货
                DeliverActivity.launch(mContext, mOrderId, mOrderInfo.getReceiveName(), mOrderInfo.getReceivePhone(), mOrderInfo.getReceiveAddr(), 0);
                break;
            case R.id.tv_agree_refund:
                //同意退货
                RefundAgreeActivity.launch(mContext, mOrderId);
                break;
            case R.id.tv_refuse_refund:
                //拒绝退款
                new android.support.v7.app.AlertDialog.Builder(mContext)
                        .setMessage("确定拒绝退款吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Mode 1 sends the typed reason to the audit-fail endpoint through
                                // refuse.
                                refuseRefund(1);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_look_payment:
                //查看货款
                IncomeDetailActivity.launch(mContext, mOrderId);
                break;
            case R.id.tv_delete_order:
                //删除订单
                new android.support.v7.app.AlertDialog.Builder(mContext)
                        .setMessage("确定删除订单吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deteleOrder();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_refund:
                //确认退款
                new android.support.v7.app.AlertDialog.Builder(mContext)
                        .setMessage("确认退款吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                refund();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_cancel_refund:
                //拒绝退款
                new android.support.v7.app.AlertDialog.Builder(mContext)
                        .setMessage("确定拒绝退款吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Mode 2 sends the typed reason to the reject-refund endpoint
                                // through cancelRefund, even though the confirmation text matches
                                // the one for mode 1.
                                refuseRefund(2);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }

    /**
     * Posts the seller's rejection reason for mOrderId; on success it shows a toast and closes the
     * screen instead of reloading.
     */
    private void cancelRefund(String reason) {
        preLoad();
        String url = "/leji/api/store/storeOrderRejectRefund/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", mOrderId);
        params.put("reason", reason);
        RetrofitUtils.getApi().storeOrderRejectRefund(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("取消退款成功");
                        finish();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });

    }

    /**
     * Confirms the refund for mOrderId. On success there is no postLoad here because getData calls
     * preLoad again and releases it in its own callbacks.
     */
    private void refund() {
        preLoad();
        String url = "/leji/api/store/storeOrderAgreeRefund/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", mOrderId);
        RetrofitUtils.getApi().storeOrderAgreeRefund(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("确认退款成功");
                        getData();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }

    /**
     * Deletes the order and closes the screen. Before closing, it turns the server response into a
     * DELETE_ORDER event on RxBus so subscribers elsewhere can react to the deletion.
     */
    private void deteleOrder() {
        preLoad();
        String url = "/leji/api/store/storeOrderDelete/v100 ";
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", mOrderId);
        RetrofitUtils.getApi().storeOrderDelete(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("删除订单成功");
                        // notify other screens that the order was deleted
                        stringResponseBean.setCode(Constants.DELETE_ORDER);
                        RxBus.getDefault().post(stringResponseBean);
                        finish();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }

    /**
     * Shows the reason dialog shared by both reject flows, where type picks the endpoint: 1 calls
     * refuse and any other value calls cancelRefund. The view and dialog are created lazily once,
     * but the click listeners are reassigned on every call, so the submit button always uses the
     * type of the most recent opening.
     */
    private void refuseRefund(final int type) {
        if (mDialogView == null) {
            mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom_link, null, false);
        }

        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(mContext)
                    .setView(mDialogView)
                    .create();
            mEdtReasonDialog = (EditText) mDialogView.findViewById(R.id.edt_custom_link_dialog);
            mTvCancelDialog = (TextView) mDialogView.findViewById(R.id.tv_cancel_dialog);
            mTvSubmitDialog = (TextView) mDialogView.findViewById(R.id.tv_submit_dialog);
            TextView dialogTitle = (TextView) mDialogView.findViewById(R.id.tv_title);
            dialogTitle.setText("拒绝原因");
        }
        mDialog.show();
        mTvCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mTvSubmitDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed first, so whitespace-only input counts as empty; in that
                // case the dialog stays open with a toast and no request is sent.
                String reason = mEdtReasonDialog.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    JToast.show("拒绝理由不能为空");
                } else {
                    if (type == 1) {
                        refuse(reason);
                    } else {
                        cancelRefund(reason);
                    }
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Unlike the other actions, this sends the id field of the loaded order rather than mOrderId.
     * On success it releases the load state, then reloads so the refund section and buttons
     * update.
     */
    private void refuse(String reason) {
        preLoad();
        String url = "/leji/api/store/storeOrderAuditFail/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", mOrderInfo.getId());
        params.put("reason", reason);
        RetrofitUtils.getApi().storeOrderAuditFail(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        postLoad();
                        JToast.show("拒绝退货成功");
                        getData();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }

    /**
     * Cancels the order on the store side, then reloads so the status switches to the cancelled
     * branch and the cancel container appears.
     */
    private void stopTrade() {
        preLoad();
        String url = "/leji/api/store/storeOrderCancel/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", mOrderId);
        RetrofitUtils.getApi().storeOrderCancel(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        postLoad();
                        JToast.show("取消订单成功");
                        getData();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }

    /**
     * Picks the chat route by target. An empty id shows a toast. The platform's service account
     * name opens an EServiceContact chat with group id 0. The current user's own IM id is refused
     * with a toast. Any other id opens a peer chat using the IM app key.
     */
    private void contact(String target) {
        if (TextUtils.isEmpty(target)) {
            JToast.show("暂时无法联系改客服");
        } else if (TextUtils.equals(target, "乐迹管家")) {
            EServiceContact contact = new EServiceContact(target, 0);
            Intent intent = MyApp.mIMKit.getChattingActivityIntent(contact);
            startActivity(intent);
        } else if (TextUtils.equals(target, GlobalMember.getInstance().getUserBean().getImUserId())) {
            JToast.show("您不能和自己联系");
        } else {
            String appkey = "YOUR_IM_APP_KEY";
            Intent intent = MyApp.mIMKit.getChattingActivityIntent(target, appkey);
            startActivity(intent);
        }
    }

    /**
     * Starts this screen with the order id under "id", which onCreate reads with a default of 0,
     * and an int under "type".
     */
    public static void launch(Context context, long id, int type) {

        Intent intent = new Intent(context, OrdersManageDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Adds a 1dp gap below each goods row on top of the default offsets, attached once by the
     * layout manager guard in fillUI.
     */
    private class MyItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = Jdp2px.dip2px(mContext, 1);
        }
    }
}
