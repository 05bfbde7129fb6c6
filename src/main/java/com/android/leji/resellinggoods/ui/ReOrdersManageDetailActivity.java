/*
 * Shows one resale order's details to the seller and runs the seller's actions on it. onCreate
 * reads the "id" extra, and getData fetches the order detail into mOrderInfo. fillUI then draws
 * the progress bar, amounts, times, goods list and logistics row, and shows or hides each action
 * button from a server flag equal to 1. Every click handler except the three that launch screens
 * from ids or mLogisticsBean reads mOrderInfo, so they rely on a finished load. Actions post
 * network requests that either reload through getData or close the screen. RxBus ship and
 * agree-refund events also trigger a reload.
 */
package com.android.leji.resellinggoods.ui;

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
import com.android.leji.mall.ui.SingImgActivity;
import com.android.leji.mine.adapter.ReOrderListGoodsAdapter;
import com.android.leji.mine.bean.LogisticsBean;
import com.android.leji.mine.bean.ReOrderInfoBean;
import com.android.leji.mine.ui.LogisticActivity;
import com.android.leji.mine.util.OrderUtils;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.orders.ui.DeliverActivity;
import com.android.leji.shop.orders.ui.RefundAgreeActivity;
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

/**
 * 订单详情 , 商家订单管理_订单详情dialog_订单详情
 */

public class ReOrdersManageDetailActivity extends BaseActivity {
    /**
     * Fed by setProgressUI or setRefund with the step labels, the index of the current step and a
     * hint line.
     */
    @BindView(R.id.progress_view)
    HorizontalProgressView mProgressView;       //进度条
    @BindView(R.id.tv_receive_person)    //收货人
            TextView mTvReceiveName;
    @BindView(R.id.tv_receive_address)    //地址
            TextView mTvReceiveAddress;
    @BindView(R.id.tv_receive_phone)
    TextView mTvReceivePhone;           //手机号
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;                 //备注
    @BindView(R.id.tv_post_money)
    TextView mTvPostMoney;//邮费
    @BindView(R.id.tv_card)
    TextView mTvCard;            //卡券抵扣
    @BindView(R.id.tv_use_bean)
    TextView mTvUseBean;//乐豆抵扣
    @BindView(R.id.tv_pay)
    TextView mTvPay;                //实付

    @BindView(R.id.tv_order_code)
    TextView mTvOrderCode;          //订单编号

    @BindView(R.id.tv_account)
    TextView mTvAccount;//下单账号
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;      //下单时间
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;             //付款时间
    @BindView(R.id.tv_contact_seller)
    TextView mTvContactSeller;
    @BindView(R.id.tv_deliver)
    TextView mTvDeliver;//发货
    @BindView(R.id.tv_cancel_reason)
    TextView mTvCancelReason;       //取消原因
    @BindView(R.id.tv_cancel_order_time)
    TextView mTvCancelOrderTime;//取消时间
    /**
     * The latest order detail from the server. It stays null until the first getData response
     * arrives and is replaced whole on each reload.
     */
    private ReOrderInfoBean mOrderInfo;
    @BindView(R.id.tv_apply_refund_time)
    TextView mTvApplyRefundTime;//申请退款时间
    @BindView(R.id.tv_agree_refund_time)
    TextView mTvAgreeRefundTime;//同意退货时间
    /**
     * Placeholder text shown only when none of the three refund images has a URL.
     */
    @BindView(R.id.tv_img)
    TextView mTvImg;
    //退款
    @BindView(R.id.ll_refund_container)
    LinearLayout mRefundContainer;
    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;   //退款原因
    @BindView(R.id.tv_refund_money)
    TextView mTvREfundMoney;        //退款金额
    @BindView(R.id.tv_refund_desc)
    TextView mTvRefundDesc;  //描述说明
    /**
     * The image views are numbered from 1, but the images they show are numbered from 0: img1
     * shows refundImg0, img2 shows refundImg1 and img3 shows refundImg2.
     */
    @BindView(R.id.iv_refund_img1)
    ImageView mIvRefundImg1;
    @BindView(R.id.iv_refund_img2)
    ImageView mIvRefundImg2;
    @BindView(R.id.iv_refund_img3)
    ImageView mIvRefundImg3;
    @BindView(R.id.tv_agree_refund)
    TextView mTvAgreeRefund;//同意退货
    @BindView(R.id.tv_refuse_refund)
    TextView mTvRefuseRefund;//拒绝退货
    @BindView(R.id.tv_look_shipping)
    TextView mTvLookShipping;//查看物流
    @BindView(R.id.tv_cancel_refund)
    TextView mTvCancelRefund;   //取消退款
    @BindView(R.id.tv_refund)
    TextView mTvRefund;//确认退款
    //取消订单
    @BindView(R.id.ll_cancel_container)
    LinearLayout mCancelContainer;
    //物流信息
    @BindView(R.id.layout_logistics)
    RelativeLayout mLogisticsContaner;
    @BindView(R.id.tv_accept_station)
    TextView mTvAcceptStation;    //物流明细
    @BindView(R.id.tv_accept_date)
    TextView mTvAcceptDate;
    @BindView(R.id.tv_look_payment)
    TextView mTvLookPayment;//查看收款单
    @BindView(R.id.tv_delete_order)
    TextView mTvDeleteOrder;//删除订单
    @BindView(R.id.tv_contact_buyer)
    TextView mTvContactBuyder;  //联系买家
    @BindView(R.id.income_layout)
    RelativeLayout mIncomeLayout;

    @BindView(R.id.tv_income)   //收入
            TextView mTvIncome;
    @BindView(R.id.share_award_layout)
    RelativeLayout mRlShareLayout;
    @BindView(R.id.tv_share_award) //分享奖励
            TextView mTvShareAward;

    /**
     * Order id from the "id" extra. 0 means no order was given, so neither the first load nor the
     * RxBus reloads run.
     */
    private long mOrderId;
    /**
     * The last logistics response. It is handed to LogisticActivity when the logistics row is
     * tapped and stays null until getLogistic succeeds.
     */
    private LogisticsBean mLogisticsBean;
    /**
     * Kept so the decoration is added only once, even though fillUI runs on every reload.
     */
    private MyItemDecoration mItemDecoration;
    /**
     * Step labels reused across reloads. setProgressUI clears the list and refills it, and
     * setRefund appends to it after that clear.
     */
    private List<String> mStepTexts;
    /**
     * mDialog and the four fields below it are created lazily by the first refuseRefund call. Both
     * refusal types then reuse them.
     */
    private AlertDialog mDialog;        //自定义对话框 , 门店
    private View mDialogView;
    private EditText mEdtReasonDialog;
    private TextView mTvCancelDialog;
    private TextView mTvSubmitDialog;
    /**
     * Shown only when the order's hasStoreCancel flag is 1. A confirmed tap calls stopTrade.
     */
    @BindView(R.id.tv_stop_trade)
    TextView mTvStopTrde; //取消订单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout set here holds every view id bound by the @BindView fields above.
        bind(R.layout.activity_orders_manage_detail);
        initToolBar("订单详情");
        mStepTexts = new ArrayList<>();
        // A missing extra gives 0, which is treated as a missing order: the user sees a toast and
        // no request is sent.
        mOrderId = getIntent().getLongExtra("id", 0);
        if(mOrderId != 0){
            getData();
        }else {
            JToast.show("订单不存在");
        }

        // The observer is registered even when the id is 0, so its handler checks mOrderId again
        // before loading.
        initObserer();
    }

    private void initObserer() {
        // Listens to app-wide ResponseBean events until the activity is destroyed. Only two codes
        // are handled here.
        RxBus.getDefault().toObservable(ResponseBean.class)
                .compose(RxUtil.<ResponseBean>io())
                .compose(this.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean data) throws Exception {
                        switch (data.getCode()) {
                            // SENT_OUT and AGREE_REFUND both do the same full reload. Other codes,
                            // including the DELETE_ORDER this screen posts itself, are ignored.
                            case Constants.SENT_OUT:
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
     * @DESC 获取网络数据
     */
    private void getData() {
        // preLoad is paired with a postLoad call in both the success and the error callback.
        preLoad();
        String url = "/leji/v1/fsOrder/orderDetail";
        Map<String, Object> params = new HashMap<>();
        // The request body carries only the order id.
        params.put("fsOrderId", mOrderId);
        RetrofitUtils.getApi().getReOrderInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<ReOrderInfoBean>>io())
                .compose(this.<ResponseBean<ReOrderInfoBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ReOrderInfoBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ReOrderInfoBean> orderInfoBeanResponseBean) throws Throwable {
                        postLoad();

                        // The whole bean is replaced before fillUI runs, so every section is
                        // redrawn from the new data and none is patched.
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
     * @DESC 填充UI
     */
    private void fillUI() {
        //进度条UI
        setProgressUI();
        //收货人信息
        mTvReceiveName.setText(mOrderInfo.getFsOrder().getReceiveName());
        // Receiver name, phone and address are always overwritten. The remark below is not.
        mTvReceivePhone.setText(mOrderInfo.getFsOrder().getReceivePhone());
        mTvReceiveAddress.setText(mOrderInfo.getFsOrder().getReceiveAddr());
        // The remark is written only when it is non-empty, so an empty remark leaves whatever text
        // the view already holds.
        if(!TextUtils.isEmpty(mOrderInfo.getFsOrder().getRemark())){
            mTvRemark.setText(mOrderInfo.getFsOrder().getRemark());
        }
        //金额
        mTvPostMoney.setText("￥" + AmountUtil.getIntValue2(mOrderInfo.getDeliverFee()));
        // The coupon and bean deductions get a leading minus. The delivery fee and share award go
        // through getIntValue2, while these amounts go through getValue2.
        mTvCard.setText("-￥" + AmountUtil.getValue2(mOrderInfo.getFsOrder().getCouponAmount()));
        mTvUseBean.setText("-￥" + AmountUtil.getValue2(mOrderInfo.getFsOrder().getIntegralAmount()));
        mTvPay.setText("￥" + AmountUtil.getValue2(mOrderInfo.getMoney()));
        //分享奖励
        if(mOrderInfo.getShareAward() != 0){
            mRlShareLayout.setVisibility(View.VISIBLE);
            mTvShareAward.setText(AmountUtil.getIntValue2(mOrderInfo.getShareAward()) + "乐豆");
        }else {
            mRlShareLayout.setVisibility(View.GONE);
        }

        //真实收益
        if(mOrderInfo.getRealIncome() != 0){
            mIncomeLayout.setVisibility(View.VISIBLE);
            mTvIncome.setText("￥" + AmountUtil.getIntValue2(mOrderInfo.getRealIncome()));
        }else {
            mIncomeLayout.setVisibility(View.GONE);
        }

        //订单编号
        mTvOrderCode.setText("订单编号 : " + mOrderInfo.getOrderCode());
        mTvAccount.setText("下单账号 : " + mOrderInfo.getBuyerMobile());
        mTvOrderTime.setText("下单时间 : " + mOrderInfo.getCreateDate());
        // A payment time of 0 means the order is unpaid, so the row is hidden. Otherwise it shows
        // the preformatted string.
        mTvPayTime.setVisibility(mOrderInfo.getFsOrder().getPaymentTime() == 0 ? View.GONE : View.VISIBLE);
        if(mOrderInfo.getFsOrder().getPaymentTime() != 0)
            mTvPayTime.setText("付款时间 : " + mOrderInfo.getFsOrder().getPaymentTimeStr());

        // The refund times are nullable strings, and null hides their rows. An empty string still
        // shows the row with just its label.
        mTvApplyRefundTime.setVisibility(mOrderInfo.getRefundPubTime() == null ? View.GONE : View.VISIBLE);
        if(mOrderInfo.getRefundPubTime() != null)
            mTvApplyRefundTime.setText("退款申请时间 : " + mOrderInfo.getRefundPubTime());

        // The cancel time row is hidden when the time is 0. Unlike the rows around it, it shows
        // the formatted string with no label prefix.
        mTvCancelOrderTime.setVisibility(mOrderInfo.getFsOrder().getCancelTime() == 0 ? View.GONE : View.VISIBLE);
        if(mOrderInfo.getFsOrder().getCancelTime() != 0)
            mTvCancelOrderTime.setText(mOrderInfo.getFsOrder().getCancelTimeStr());

        mTvAgreeRefundTime.setVisibility(mOrderInfo.getRefundAcceptTime() == null ? View.GONE : View.VISIBLE);
        if(mOrderInfo.getRefundAcceptTime() != null)
            mTvAgreeRefundTime.setText("同意退货时间 : " + mOrderInfo.getRefundAcceptTime());

        //底部悬浮按钮
        mTvContactBuyder.setVisibility(View.VISIBLE);
        //取消订单
        mTvStopTrde.setVisibility(mOrderInfo.getHasStoreCancel() == 1 ? View.VISIBLE : View.GONE);
        mTvContactSeller.setVisibility(mOrderInfo.getHasStoreContactOwner() == 1 ? View.VISIBLE : View.GONE);
        // Agree and refuse both follow the same refund-audit flag.
        mTvAgreeRefund.setVisibility(mOrderInfo.getHasStoreRefundAudit() == 1 ? View.VISIBLE : View.GONE);
        mTvRefuseRefund.setVisibility(mOrderInfo.getHasStoreRefundAudit() == 1 ? View.VISIBLE : View.GONE);
        mTvLookPayment.setVisibility(mOrderInfo.getHasStoreGoodsPayment() == 1 ? View.VISIBLE : View.GONE);
        mTvDeleteOrder.setVisibility(mOrderInfo.getHasStoreDelete() == 1 ? View.VISIBLE : View.GONE);
        mTvDeliver.setVisibility(mOrderInfo.getHasStoreSendOut() == 1 ? View.VISIBLE : View.GONE);
        //退款
        mTvRefund.setVisibility(mOrderInfo.getHasStoreAgreeRefund() == 1 ? View.VISIBLE : View.GONE);
        mTvCancelRefund.setVisibility(mOrderInfo.getHasStoreAgreeRefund() == 1 ? View.VISIBLE : View.GONE);
        //商品列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Without this null check, every reload would add another decoration and the gap between
        // items would grow by 1dp each time.
        if (mItemDecoration == null) {
            mItemDecoration = new MyItemDecoration();
            mRecyclerView.addItemDecoration(mItemDecoration);
        }
        ReOrderListGoodsAdapter adapter = new ReOrderListGoodsAdapter(
                R.layout.listview_item_confirm_order_body, mOrderInfo.getDetailList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods id is turned into a string because ReGoodsInfoActivity.launch takes
                // one.
                ReOrderInfoBean.DetailListBean item = (ReOrderInfoBean.DetailListBean) adapter.getItem(position);
                ReGoodsInfoActivity.launch(mContext, item.getGoodsId()+"");
            }
        });
        mRecyclerView.setAdapter(adapter);

        //获取物流数据
        if (TextUtils.isEmpty(mOrderInfo.getFsOrder().getShippingChannel())
                && TextUtils.isEmpty(mOrderInfo.getFsOrder().getShippingCode())) {
            //没有物流信息, 隐藏这个view
            mLogisticsContaner.setVisibility(View.GONE);
        } else {
            // A lookup runs when either the shipping channel or the shipping code is non-empty.
            // The row is hidden only when both are empty.
            getLogistic();
        }

    }

    /**
     * 设置退款
     */
    private void setRefund() {
        // Reached only from setProgressUI for statuses 5 to 7, after the step list was cleared
        // there.
        mRefundContainer.setVisibility(View.VISIBLE);
        //隐藏查看物流
        mTvLookShipping.setVisibility(View.GONE);
        mStepTexts.add("申请退款");
        mStepTexts.add("商家审核");
        // The buyer-return step appears only when the order has a shipping channel. A shipped
        // order gets four steps: apply, review, buyer return, done. An unshipped order gets three.
        if(!TextUtils.isEmpty(mOrderInfo.getFsOrder().getShippingChannel())){
            mStepTexts.add("买家退货");
        }
        mStepTexts.add("退款成功");
        int step = 0;
        String hint = "";
        // The step comes from the most advanced refund field that is present. Example: a finish
        // time gives step = size (3 or 4), so every step is done. With no finish time, a buyer
        // return code gives 3, an accept time gives 2, and if none is set the step is 1.
        if (!TextUtils.isEmpty(mOrderInfo.getRefundFinishTime())) {
            step = mStepTexts.size();
            //退款成功
        } else if (!TextUtils.isEmpty(mOrderInfo.getRefundShippingCode())) {
            // The step is fixed at 3 whatever the list size. With four steps, the buyer return
            // step is the current one.
            step = 3;
            hint = "买家已退货，等待退款";
            //买家物流单号
            mTvLookShipping.setVisibility(View.VISIBLE);

        } else if (!TextUtils.isEmpty(mOrderInfo.getRefundAcceptTime())) {
            step = 2;
            hint = "等待买家退货";
            //商家同意退货
        } else {
            //申请退货
            step = 1;
            hint = "等待商家审核";
        }

        //进度条UI
        mProgressView.setValue(mStepTexts, step, hint);
        //退款原因
        mTvRefundReason.setText(mOrderInfo.getFsOrder().getRefundReason());
        //退款金额
        mTvREfundMoney.setText("￥" + AmountUtil.getIntValue2(mOrderInfo.getMoney()));
        //描述说明
        mTvRefundDesc.setText(TextUtils.isEmpty(mOrderInfo.getFsOrder().getRefundDesc())
                ? "无" : mOrderInfo.getFsOrder().getRefundDesc());
        // Each image view is shown only when its URL is non-empty, and then loaded with Glide.
        mIvRefundImg1.setVisibility(TextUtils.isEmpty(mOrderInfo.getRefundImg0()) ? View.GONE : View.VISIBLE);
        mIvRefundImg2.setVisibility(TextUtils.isEmpty(mOrderInfo.getRefundImg1()) ? View.GONE : View.VISIBLE);
        mIvRefundImg3.setVisibility(TextUtils.isEmpty(mOrderInfo.getRefundImg2()) ? View.GONE : View.VISIBLE);
        // The placeholder visibility set in this branch is always overwritten by the all-empty
        // check further down, so that check decides the final state.
        if (!TextUtils.isEmpty(mOrderInfo.getRefundImg0())) {
            Glide.with(mContext).load(mOrderInfo.getRefundImg0()).into(mIvRefundImg1);
            mTvImg.setVisibility(View.GONE);
        }else {
            mTvImg.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mOrderInfo.getRefundImg1())) {
            Glide.with(mContext).load(mOrderInfo.getRefundImg1()).into(mIvRefundImg2);
        }
        if (!TextUtils.isEmpty(mOrderInfo.getRefundImg2())) {
            Glide.with(mContext).load(mOrderInfo.getRefundImg2()).into(mIvRefundImg3);
        }
        // The placeholder shows only when all three URLs are empty. Example: only refundImg2 is
        // set, so the placeholder is hidden and only the third view shows.
        if(TextUtils.isEmpty(mOrderInfo.getRefundImg0()) && TextUtils.isEmpty(mOrderInfo.getRefundImg1()) && TextUtils.isEmpty(mOrderInfo.getRefundImg2())){
            mTvImg.setVisibility(View.VISIBLE);
        }else {
            mTvImg.setVisibility(View.GONE);
        }


    }

    /**
     * @DESC 设置订单进度UI界面
     */
    private void setProgressUI() {
        // Clearing first is needed because this runs on every reload and setRefund appends to the
        // same list.
        mStepTexts.clear();
        // Both optional sections start hidden, so a status change, for example from a refund back
        // to another state, leaves no stale section on screen.
        mCancelContainer.setVisibility(View.GONE);
        mRefundContainer.setVisibility(View.GONE);
        // Status 0 is a closed order with two steps, both done. Statuses 1 to 4 share one
        // four-step path where the current step equals the status. Statuses 5 to 7 go to the
        // refund flow. Any other value leaves the bar as it was and both sections hidden.
        switch (mOrderInfo.getFsOrder().getShowStatus()) {
            case 0:
                //已关闭
                mCancelContainer.setVisibility(View.VISIBLE);
                mStepTexts.add("提交订单");
                mStepTexts.add("关闭订单");
                mProgressView.setValue(mStepTexts, 2, "");
                // A null cancel reason shows "无". An empty string is shown as it is.
                mTvCancelReason.setText(mOrderInfo.getFsOrder().getCancelReason() == null ? "无" :
                        mOrderInfo.getFsOrder().getCancelReason());
                break;
            case 1:
                //未付款
                mStepTexts.add("提交订单");
                mStepTexts.add("买家付款");
                mStepTexts.add("商家发货");
                mStepTexts.add("确认收货");
                mProgressView.setValue(mStepTexts, 1, "等待付款");

                break;
            case 2:
                //待发货
                mStepTexts.add("提交订单");
                mStepTexts.add("买家付款");
                mStepTexts.add("商家发货");
                mStepTexts.add("确认收货");
                mProgressView.setValue(mStepTexts, 2, "等待发货");
                break;
            case 3:
                //待收货
                mStepTexts.add("提交订单");
                mStepTexts.add("买家付款");
                mStepTexts.add("商家发货");
                mStepTexts.add("确认收货");
                mProgressView.setValue(mStepTexts, 3, "商家已发货");
                break;
            case 4:
                mStepTexts.add("提交订单");
                mStepTexts.add("买家付款");
                mStepTexts.add("商家发货");
                mStepTexts.add("确认收货");
                // At status 4 all four steps are done and there is no hint.
                mProgressView.setValue(mStepTexts, 4, "");
                break;
            case 5:
                //申请退货
                setRefund();
                break;
            case 6:
                //同意退货
                setRefund();
                break;
            case 7:
                //拒绝退货
                setRefund();
                break;
        }

    }

    /**
     * 获取物流信息
     */
    private void getLogistic() {
        // Asks for the trace of the order's shipment by channel and code. On error mLogisticsBean
        // keeps its earlier value.
        String url = "/leji/api/shipping/getExpress/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("shippingChannel", mOrderInfo.getFsOrder().getShippingChannel());
        params.put("shippingCode", mOrderInfo.getFsOrder().getShippingCode());
        RetrofitUtils.getApi().getLogisticsInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<LogisticsBean>>io())
                .compose(this.<ResponseBean<LogisticsBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<LogisticsBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<LogisticsBean> logisticsBeanResponseBean) throws Throwable {
                        mLogisticsBean = logisticsBeanResponseBean.getData();
                        setLogistics(mLogisticsBean);
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // The fallback text names the carrier through OrderUtils, followed by the
                        // tracking code, so the user can look it up by hand.
                        mTvAcceptStation.setText("查询物流失败，请手动查询,  "
                                + OrderUtils.getLogisticsNamebyChannel(mOrderInfo.getFsOrder().getShippingChannel()) + ":" + mOrderInfo.getFsOrder().getShippingCode());
                    }
                });
    }

    /**
     * @param data
     * @DESC 设置物流数据
     */
    private void setLogistics(LogisticsBean data) {
        // A null payload leaves the row's visibility and text as they were.
        if (data != null) {
            //托运数据, 显示Icon
            mLogisticsContaner.setVisibility(View.VISIBLE);
            if (data.getData() != null && data.getData().size() > 0) {
                // Only the first trace entry is shown: its text and its time.
                LogisticsBean.DataListBean tracesBean = data.getData().get(0);
                mTvAcceptStation.setText(tracesBean.getContext());
                mTvAcceptDate.setText(tracesBean.getTime());

            } else {
                // An empty trace list gives the same manual lookup text as a failed request.
                mTvAcceptStation.setText("查询物流失败，请手动查询,  "
                        + OrderUtils.getLogisticsNamebyChannel(mOrderInfo.getFsOrder().getShippingChannel()) + ":" + mOrderInfo.getFsOrder().getShippingCode());
            }
        }
    }


    /**
     * One handler serves every action view. The logistics row, the refund images, shipping,
     * contact, payment and agree-refund open their screens or chats directly. Cancel, refuse,
     * delete, confirm-refund and cancel-refund first ask for confirmation in an AlertDialog.
     */
    @OnClick({R.id.layout_logistics, R.id.iv_refund_img1,
            R.id.iv_refund_img2, R.id.iv_refund_img3, R.id.tv_look_shipping, R.id.tv_contact_buyer,
            R.id.tv_contact_seller, R.id.tv_stop_trade,R.id.tv_deliver, R.id.tv_agree_refund,
            R.id.tv_refuse_refund, R.id.tv_look_payment, R.id.tv_delete_order, R.id.tv_refund, R.id.tv_cancel_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_logistics://查看物流
                LogisticActivity.launch(mContext, mLogisticsBean);
                break;
            case R.id.iv_refund_img1://退款凭证1
                SingImgActivity.launch(mContext, mOrderInfo.getRefundImg0());
                break;
            case R.id.iv_refund_img2://退款凭证2
                SingImgActivity.launch(mContext, mOrderInfo.getRefundImg1());
                break;
            case R.id.iv_refund_img3://退款凭证3
                SingImgActivity.launch(mContext, mOrderInfo.getRefundImg2());
                break;
            // The buyer's return shipment takes its channel from the inner order and its tracking
            // code from the outer bean.
            case R.id.tv_look_shipping://查看买家物流单号
                LogisticActivity.launch(mContext,
                        mOrderInfo.getFsOrder().getRefundShippingChannel(), mOrderInfo.getRefundShippingCode());
                break;
            // The contact-buyer button uses the selle IM id, and the contact-seller button below
            // uses the owner IM id.
            case R.id.tv_contact_buyer://联系买家
                contact(mOrderInfo.getSelleImUserId());
                break;
            case R.id.tv_contact_seller://联系卖家
                contact(mOrderInfo.getOwnerImUserId());
                break;
            case R.id.tv_stop_trade://停止交易, 未支付订单(买家未付款)
                new AlertDialog.Builder(mContext)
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
            case R.id.tv_deliver://发货
                // Opens shipping with the receiver's name, phone and address taken from the loaded
                // order.
                DeliverActivity.launch(mContext, mOrderId, mOrderInfo.getFsOrder().getReceiveName(),
                        mOrderInfo.getFsOrder().getReceivePhone(),
                        mOrderInfo.getFsOrder().getReceiveAddr(), 7);
                break;
            case R.id.tv_agree_refund://同意退款
                // Only the id is passed. Any later reload arrives as an AGREE_REFUND event through
                // the observer.
                RefundAgreeActivity.launch(mContext,mOrderId);
                break;
            case R.id.tv_refuse_refund://拒绝退款
                new AlertDialog.Builder(mContext)
                        .setMessage("确定拒绝退款吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Type 1 opens the reason dialog, whose submit calls refuse, the
                                // store audit-fail request.
                                refuseRefund(1);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_look_payment://查看收收款单
                // The payment record screen needs only the order id.
                IncomeDetailActivity.launch(mContext,mOrderId);
                break;
            case R.id.tv_delete_order://删除订单
                new AlertDialog.Builder(mContext)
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

            // Confirming calls refund, which reloads on success.
            case R.id.tv_refund://确认退款
                new AlertDialog.Builder(mContext)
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
            case R.id.tv_cancel_refund://取消退款
                new AlertDialog.Builder(mContext)
                        .setMessage("确定拒绝退款吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Type 2 uses the same reason dialog, but its submit calls
                                // cancelRefund instead of refuse.
                                refuseRefund(2);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }

    }

    /**
     * 取消退款
     * @param reason
     */
    private void cancelRefund(String reason) {
        // The reject-refund request sends the order id and the typed reason. On success it shows a
        // toast and closes the screen. Only the error path calls postLoad.
        preLoad();
        String url = "/leji/v1/fsOrder/storeOrderRejectRefund";
        Map<String, Object> params = new HashMap<>();
        params.put("fsOrderId", mOrderId);
        params.put("reason",reason);
        RetrofitUtils.getApi().storeOrderRejectRefund(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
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
     * 确认退款
     */
    private void refund() {
        // On success getData reloads, with its own preLoad and postLoad pair.
        preLoad();
        String url = "/leji/v1/fsOrder/storeOrderAgreeRefund";
        Map<String, Object> params = new HashMap<>();
        params.put("fsOrderId", mOrderId);
        RetrofitUtils.getApi().storeOrderAgreeRefund(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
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
     * 删除订单
     */
    private void deteleOrder() {
        preLoad();
        // Deletes the order by id, then closes the screen.
        String url = "/leji/v1/fsOrder/removeOrder ";
        Map<String, Object> params = new HashMap<>();
        params.put("fsOrderId", mOrderId);
        RetrofitUtils.getApi().storeOrderDelete(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("删除订单成功");
                        // The same response object is reused as an event with its code overwritten
                        // to DELETE_ORDER, so other RxBus subscribers can react before this screen
                        // finishes.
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
     * @param type (1 --- 商家审核拒绝理由, 2 --- 取消退款)
     */
    private void refuseRefund(int type) {
        // The view and the dialog are built once. The cancel and submit listeners are set again on
        // every call, so submit always uses the current type. Example: open with type 1, close,
        // then open with type 2, and submit now calls cancelRefund.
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
            ((TextView) mDialogView.findViewById(R.id.tv_title)).setText("拒绝原因");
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
                // Input is trimmed, so whitespace-only text counts as empty. The dialog stays open
                // and a toast asks for a reason.
                String reason = mEdtReasonDialog.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    JToast.show("拒绝理由不能为空");
                } else {
                    if(type == 1){
                        refuse(reason);
                    }else {
                        cancelRefund(reason);
                    }
                    // The dialog closes only after the request has started.
                    mDialog.dismiss();
                }
            }
        });

    }

    /**
     * 商家拒绝退款
     * @param reason
     */
    private void refuse(String reason) {
        // Sends the refusal reason to the audit-fail endpoint and reloads on success.
        preLoad();
        String url = "/leji/v1/fsOrder/storeOrderAuditFail";
        Map<String, Object> params = new HashMap<>();
        // The order id here comes from the loaded bean's getId, not from mOrderId.
        params.put("fsOrderId", mOrderInfo.getId());
        params.put("reason", reason);
        RetrofitUtils.getApi().storeOrderAuditFail(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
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
     * 取消购买商品
     */
    private void stopTrade() {
        // Cancels the order by id. On success it reloads, so the closed status and cancel section
        // appear.
        preLoad();
        String url = "/leji//v1/fsOrder/cancelOrder";
        Map<String, Object> params = new HashMap<>();
        params.put("fsOrderId", mOrderId);
        RetrofitUtils.getApi().storeOrderCancel(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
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
     * 联系人
     *
     * @param target
     */
    private void contact(String target) {
        // An empty IM id gives a toast and no chat opens.
        if (TextUtils.isEmpty(target)) {
            JToast.show("暂时无法联系改客服");
            return;
        }
        // The fixed service account name opens an EServiceContact chat, not a peer chat.
        if (TextUtils.equals(target, "乐迹管家")) {
            EServiceContact contact = new EServiceContact(target, 0);
            Intent intent = MyApp.mIMKit.getChattingActivityIntent(contact);
            startActivity(intent);
            return;
        }

        // The target is checked against the signed-in user's IM id, so the user cannot open a chat
        // with themselves.
        if (TextUtils.equals(target, GlobalMember.getInstance().getUserBean().getImUserId())) {
            JToast.show("您不能和自己联系");
            return;
        }
        String appkey = "YOUR_IM_APP_KEY";
        // Peer chats are opened with the target id plus the app key set on the line above.
        Intent intent = MyApp.mIMKit.getChattingActivityIntent(target, appkey);
        startActivity(intent);

    }

    /**
     * @param ctx
     * @param id
     * @DESC 启动自己
     */
    public static void launch(Context ctx, long id, int type) {
        // onCreate reads the "id" extra, and it must be nonzero for the order to load.
        Intent intent = new Intent(ctx, ReOrdersManageDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        ctx.startActivity(intent);

    }

    /**
     * Adds a 1dp gap below each goods row.
     */
    private class MyItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The base call zeroes all offsets, and then only the bottom gets 1dp converted to
            // pixels for this device.
            outRect.bottom = Jdp2px.dip2px(mContext, 1);
        }


    }


}
