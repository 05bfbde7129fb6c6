/*
 * Collects a carrier and a tracking number for one order and sends them to the server to mark the
 * order as shipped. launch passes the order id, receiver name, phone, address and order type as
 * extras. onCreate shows the receiver fields and fills the carrier spinner from mShippers. submit
 * checks the tracking number, picks the endpoint by type, and on success posts the response on
 * RxBus and closes.
 */
package com.android.leji.shop.orders.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.mine.util.OrderUtils;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 发货: the seller enters the carrier and tracking number of an order; on success the order
 * detail screens reload (RxBus Constants.SENT_OUT). type 0 is a normal order, any other type a 特惠 order.
 */
public class DeliverActivity extends BaseActivity {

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

    /**
     * Carrier names in spinner order; submit indexes this array with the spinner position, and the
     * two stay aligned because the spinner adapter is built from this same array.
     */
    private final String[] mShippers = new String[]{"顺丰", "申通", "中通", "圆通", "韵达", "天天", "优速", "德邦"};
    private long mOrderId;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_deliver);
        initToolBar("发货");
        Intent intent = getIntent();
        // Missing extras default to id 0 and type 0, and type 0 selects the normal-order endpoint.
        mOrderId = intent.getLongExtra("id", 0);
        mType = intent.getIntExtra("type", 0);
        mTvReceivePerson.setText(intent.getStringExtra("name"));
        mTvReceivePhone.setText(intent.getStringExtra("phone"));
        mTvReceiveAddress.setText(intent.getStringExtra("address"));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext,
                android.R.layout.simple_spinner_item, mShippers);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
    }

    /**
     * Only tv_submit is bound to this method, so the switch has a single case.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // A blank or whitespace-only tracking number is rejected before any request is made.
        String code = mEdtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            JToast.show("请填写快递单号");
            return;
        }
        // Type 0 uses the normal-order endpoint; any other value uses the 特惠 endpoint.
        String url = mType == 0 ? "/leji/api/store/storeOrderSendOut/v100" : "/leji/v1/fsOrder/storeOrderSendOut";
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", mOrderId);
        // The selected carrier name is turned into its channel value by OrderUtils, e.g. spinner
        // position 0 sends the channel for 顺丰.
        params.put("shippingChannel", OrderUtils.getShippingChannelByName(mShippers[mSpinner.getSelectedItemPosition()]));
        params.put("shippingCode", code);
        // preLoad here is paired with the postLoad call in onFinishResponse.
        preLoad();
        RetrofitUtils.getApi().storeOrderSendOut(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("发货成功");
                        // The server's code is overwritten with Constants.SENT_OUT so that RxBus
                        // subscribers can tell this post apart from other ResponseBean posts.
                        stringResponseBean.setCode(Constants.SENT_OUT);
                        RxBus.getDefault().post(stringResponseBean);
                        finish();
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        postLoad();
                    }
                });
    }

    /**
     * Starts the screen; the extra keys must match the keys onCreate reads.
     */
    public static void launch(Context context, long orderId, String name, String phone, String address, int type) {
        Intent intent = new Intent(context, DeliverActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("address", address);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
