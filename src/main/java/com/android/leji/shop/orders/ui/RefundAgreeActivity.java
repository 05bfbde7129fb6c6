/*
 * Lets a store accept a refund and choose where returned goods are sent. It loads the store's
 * default return address, lets the user pick another one through ReceiveAddressActivity, and on
 * confirm sends the order id with the address details. mAddress is the state shared by these
 * paths: the default-address reply or the picker sets it, and submit requires it. On success the
 * response is posted on RxBus with code AGREE_REFUND, and the screen closes. Start the screen
 * through launch, which supplies the order id.
 */
package com.android.leji.shop.orders.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.mall.bean.UserAddress;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.editshop.ui.ReceiveAddressActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 同意退款
 */
public class RefundAgreeActivity extends BaseActivity {

    /**
     * Identifies the address picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE_ADDRESS = 0x1000;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_receive_person)
    TextView mTvReceivePerson;
    @BindView(R.id.tv_receive_phone)
    TextView mTvReceivePhone;
    @BindView(R.id.tv_receive_address)
    TextView mTvReceiveAddress;
    @BindView(R.id.address_layout)
    LinearLayout mAddressLayout;
    @BindView(R.id.tv_address_hint)
    TextView mTvAddressHint;
    @BindView(R.id.edt_desc)
    EditText mEdtDesc;
    /**
     * Null until the default-address request or the picker supplies an address. submit refuses to
     * send while it is null.
     */
    private UserAddress mAddress;
    /**
     * Order being approved, read from the "id" extra. It is 0 if the extra is absent.
     */
    private long mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_refund_agree);
        initToolBar("退货收件人信息");

        mTvRight.setText("确定");
        mTvRight.setVisibility(View.VISIBLE);

        mOrderId = getIntent().getLongExtra("id", 0);
        getData();
    }

    private void getData() {
        //获取默认的退货地址
        String url = "/leji/api/store/getStoreDefaultAddress/v100";

        // The default-address request sends no parameters. Its reply is dropped once the activity
        // is destroyed.
        RetrofitUtils.getApi().getStoreDefaultAddress(url, RetrofitUtils.getBody(null))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<UserAddress>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<UserAddress> userAddressResponseBean) throws Throwable {
                        UserAddress address = userAddressResponseBean.getData();
                        // With no default address, the hint replaces the address block and
                        // mAddress stays null, so confirming asks the user to choose an address
                        // first.
                        if (address == null) {
                            mTvAddressHint.setVisibility(View.VISIBLE);
                            mAddressLayout.setVisibility(View.GONE);
                        } else {
                            mAddress = address;
                            mTvAddressHint.setVisibility(View.GONE);
                            mAddressLayout.setVisibility(View.VISIBLE);
                            setAddress(mAddress);
                        }
                    }
                });
    }

    @OnClick({R.id.tv_right, R.id.rl_address_container})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address_container:
                // Opens the address picker; the chosen address comes back through
                // onActivityResult.
                startForResult(ReceiveAddressActivity.class, REQUEST_CODE_ADDRESS);
                break;
            case R.id.tv_right:
                submit();
                break;
        }
    }

    /**
     * Shows a toast instead of sending when no address is set. Otherwise preLoad starts loading
     * before the request, and postLoad ends it on both success and error.
     */
    private void submit() {
        if (mAddress == null) {
            JToast.show("请选择退货地址");
        } else {
            preLoad();
            mEdtDesc.getText().toString().trim();
            String url = "/leji/api/store/storeOrderAuditPass/v100";
            Map<String, Object> params = new HashMap<>();
            // Sends the address id together with the receiver's name, address and phone copied
            // from mAddress.
            params.put("orderId", mOrderId);
            params.put("addressId", mAddress.getId());
            params.put("receiveName", mAddress.getTrueName());
            params.put("receiveAddress", mAddress.getAddress());
            params.put("receivePhone", mAddress.getMobPhone());

            RetrofitUtils.getApi().storeOrderAuditPass(url, RetrofitUtils.getBody(params))
                    .compose(RxUtil.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<String>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                            postLoad();
                            JToast.show("同意退款成功");
                            // The response's code is overwritten with AGREE_REFUND before posting,
                            // so RxBus subscribers can recognize this event.
                            stringResponseBean.setCode(Constants.AGREE_REFUND);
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the address picker is handled. If the picker returns no
        // address, mAddress becomes null again and the hint is shown, so submit stays blocked.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {
            mAddress = data.getParcelableExtra("address");
            if (mAddress != null) {
                mAddressLayout.setVisibility(View.VISIBLE);
                mTvAddressHint.setVisibility(View.GONE);
                setAddress(mAddress);
            } else {
                mAddressLayout.setVisibility(View.GONE);
                mTvAddressHint.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setAddress(UserAddress data) {
        mTvReceivePerson.setText(data.getTrueName());
        mTvReceivePhone.setText(data.getMobPhone());
        // Shows the area info and the street address in one line, separated by three spaces.
        mTvReceiveAddress.setText(data.getAreaInfo() + "   " + data.getAddress());
    }

    /**
     * The id is stored as a long extra under "id", which is where onCreate reads mOrderId from.
     */
    public static void launch(Context context, long id) {
        Intent intent = new Intent(context, RefundAgreeActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
