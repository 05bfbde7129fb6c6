/*
 * Shows a return shipment form for one order and sends the user's courier and tracking code to the
 * server. launch puts the order id and type in the intent and also stores the type in the static
 * mtype, which onCreate uses as the fallback. mOrderType picks one of two paths throughout: 0 uses
 * mAdapter and the orders endpoints, and any other value uses mReAdapter and the fsOrder
 * endpoints. onResume loads the items and the return recipient, and the confirm button calls
 * submit. Every request is bound to the DESTROY event, so no callback runs after the activity is
 * destroyed.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mine.adapter.ReRefundInfoAdapter;
import com.android.leji.mine.adapter.RefundInfoAdapter;
import com.android.leji.mine.bean.OrderInfoBean;
import com.android.leji.mine.bean.ReOrderInfoBean;
import com.android.leji.mine.util.OrderUtils;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class RefundDeliveryActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_receive_person)
    TextView mTvReceivePerson;
    @BindView(R.id.tv_receive_phone)
    TextView mTvReceivePhone;
    @BindView(R.id.tv_receive_address)
    TextView mTvReceiveAddress;
    @BindView(R.id.spinner)
    Spinner mSpinner;
    @BindView(R.id.edt_shipping_code)
    EditText mEdtCode;
    private RefundInfoAdapter mAdapter;
    /**
     * Courier names. submit reads this array at the spinner's selected position, so it must list
     * names in the same order as the spinner's entries.
     */
    private String[] mArray;
    private OrderInfoBean mOrderInfo;
    private String mOrderId;
    /**
     * Static, so it is shared by every instance. It is written only by launch and read only as the
     * default for the "type" extra.
     */
    public static int mtype;
    /**
     * 0 selects the orders path and any other value selects the fsOrder path. onCreate, onResume
     * and submit all branch on it in the same way.
     */
    private int mOrderType;
    private ReOrderInfoBean reOrderInfoBean;
    private ReRefundInfoAdapter mReAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_refund_delivery);
        initToolBar("退货信息填写");
        mTvRight.setText("确定");
        mTvRight.setVisibility(View.VISIBLE);
        mArray = new String[]{"顺丰", "申通", "中通", "圆通", "韵达", "天天", "优速", "德邦", "邮政"};
        mOrderId = getIntent().getStringExtra("id");
        // If the intent has no "type" extra, the value that launch last stored in mtype is used.
        mOrderType = getIntent().getIntExtra("type", mtype);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the adapter for the chosen path is created and the other stays null. getData and
        // getreData must therefore follow the same branch as onCreate.
        if (mOrderType == 0) {
            mAdapter = new RefundInfoAdapter(R.layout.listview_item_confirm_order_body);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mReAdapter = new ReRefundInfoAdapter(R.layout.listview_item_confirm_order_body);
            mRecyclerView.setAdapter(mReAdapter);
        }

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The details are reloaded on every resume, so coming back to this screen refreshes the
        // items and the address.
        if (mOrderType == 0) {
            getData();
        } else {
            getreData();
        }

    }

    private void submit() {
        String code = mEdtCode.getText().toString();
        // An empty tracking code only shows a toast, and no request is sent.
        if (TextUtils.isEmpty(code)) {
            JToast.show("请填写快递单号");
        } else {
            // Each preLoad is matched by a postLoad in both the success callback and the error
            // callback.
            preLoad();
            Map<String, Object> params = new HashMap<>();
            String url = "";
            if (mOrderType == 0) {
                url = "/leji/api/orders/saveRefundShippingInfo/v100";
            } else {
                url = "/leji/v1/fsOrder/saveRefundShippingInfo";
            }
            params.put("orderId", mOrderId);
            // For example, if the spinner's position is 2, mArray[2] is passed to
            // OrderUtils.getShippingChannelByName, and the value it returns is what the server
            // receives.
            params.put("shippingChannel", OrderUtils.getShippingChannelByName(mArray[mSpinner.getSelectedItemPosition
                    ()]));
            params.put("shippingCode", code);
            RetrofitUtils.getApi().saveRefundShippingInfo(url, RetrofitUtils.getBody(params))
                    .compose(RxUtil.io()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<String>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                            postLoad();
                            JToast.show("填写成功");
                            // The screen closes only on success.
                            finish();
                        }

                        @Override
                        public void onErrorResponse(Throwable throwable) {
                            super.onErrorResponse(throwable);
                            // On failure the screen stays open with the entered code, so the user
                            // can retry.
                            postLoad();
                        }
                    });
        }
    }

    private void getreData() {
        preLoad();
        String url = "/leji/v1/fsOrder/orderDetail";
        Map<String, Object> params = new HashMap<>();
        params.put("fsOrderId", mOrderId);
        RetrofitUtils.getApi().getReOrderInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ReOrderInfoBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ReOrderInfoBean> orderInfoBeanResponseBean) throws Throwable {
                        postLoad();
                        // On this path the recipient fields come from the nested getFsOrder
                        // object, not from the top-level bean.
                        reOrderInfoBean = orderInfoBeanResponseBean.getData();
                        mReAdapter.setNewData(reOrderInfoBean.getDetailList());
                        mTvReceivePerson.setText(reOrderInfoBean.getFsOrder().getReceiveName());
                        mTvReceivePhone.setText(reOrderInfoBean.getFsOrder().getReceivePhone());
                        mTvReceiveAddress.setText(reOrderInfoBean.getFsOrder().getReceiveAddr());
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }

    private void getData() {
        preLoad();
        String url = "/leji/app/order/getOrderDetail/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", mOrderId);
        RetrofitUtils.getApi().getOrderInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<OrderInfoBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<OrderInfoBean> orderInfoBeanResponseBean) throws Throwable {
                        postLoad();
                        mOrderInfo = orderInfoBeanResponseBean.getData();
                        mAdapter.setNewData(mOrderInfo.getDetailList());
                        // On this path the refund receive fields are shown as the recipient.
                        mTvReceivePerson.setText(mOrderInfo.getRefundReceiveName());
                        mTvReceivePhone.setText(mOrderInfo.getRefundReceivePhone());
                        mTvReceiveAddress.setText(mOrderInfo.getRefundReceiveAddress());
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }

    /**
     * Sets the static mtype before starting the activity, so the type also reaches any instance
     * created without the extra.
     */
    public static void launch(Context context, String id, int type) {
        mtype = type;
        Intent intent = new Intent(context, RefundDeliveryActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
