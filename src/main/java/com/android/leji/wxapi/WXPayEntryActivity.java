/*
 * Receives WeChat SDK results: onCreate and onNewIntent hand the intent to IWXAPI, which calls
 * back onResp. For payment responses, onResp sets the title, status text and a toast from the
 * error code, and on success posts UserBean and IntegralInfoBean over RxBus. The submit button
 * then acts on the payment type held in WechatPayUtils and clears that shared state.
 */
package com.android.leji.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JLog;
import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MainActivity;
import com.android.leji.mine.bean.IntegralInfoBean;
import com.android.leji.mine.bean.UserBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.btn_order)
    Button mBtnOrder;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bind(R.layout.activity_pay_result);


        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Results delivered with this launch intent come back through onResp.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the latest SDK callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses update the screen; other types are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int type = WechatPayUtils.getType();
            if (type == 0) {
                mBtnOrder.setVisibility(View.GONE);
            } else {
                mBtnOrder.setVisibility(View.GONE);
            }
            JLog.d("errCode=" + resp.errCode);
            // 0 is success, -2 a user cancel, -1 a failure; any other code leaves the screen as
            // laid out.
            switch (resp.errCode) {
                case 0:
                    initToolBar("支付成功");
                    mTvOrderStatus.setText("您已经成功支付订单!");
                    JToast.show("支付成功");
                    // Fresh bean instances are posted so RxBus subscribers for user and points
                    // data can react.
                    RxBus.getDefault().post(new UserBean());
                    RxBus.getDefault().post(new IntegralInfoBean());
                    break;
                case -2:
                    initToolBar("支付取消");
                    mTvOrderStatus.setText("您未成功支付订单!");
                    JToast.show("支付取消");
                    break;
                case -1:
                    initToolBar("支付失败");
                    mTvOrderStatus.setText("您未成功支付订单!");
                    JToast.show("支付失败，请联系管理员");
                    break;
            }
        }


    }


    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                int type = WechatPayUtils.getType();
                // Type 1 posts the same refresh events and returns to the previous screen; any
                // other type, including -1 when nothing was stored, posts 1 and opens
                // MainActivity.
                if (type == 1) {
                    RxBus.getDefault().post(new UserBean());
                    RxBus.getDefault().post(new IntegralInfoBean());
                    finish();
                } else {
                    RxBus.getDefault().post(1);
                    MainActivity.launch(mContext);
                }
                // Resets the shared payment state so a later result does not see this payment's
                // type.
                WechatPayUtils.clear();
                break;

        }
    }
}
