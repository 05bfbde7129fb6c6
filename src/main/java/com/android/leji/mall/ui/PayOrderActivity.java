/*
 * Shows an order's amount, lets the user pick one of two payment methods, fetches payment
 * parameters for it from the server and hands them to the Alipay or WeChat SDK. launch must run
 * first: it stores the order and mType in static fields that onCreate, the request builders, the
 * payment callbacks and the back dialog all read. For Alipay, getPayInfo feeds aliPay, which pays
 * on a worker thread and reports to mHandler; for WeChat, getWechatPayInfo feeds wechatPay, which
 * sends the request and closes the page after a second. Back and the left title button both go
 * through a confirmation dialog.
 */
package com.android.leji.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;
import com.android.leji.dialog.BackPayActivityDialog;
import com.android.leji.mall.bean.AliPayInfoBean;
import com.android.leji.mall.bean.CreateOrderResultBean;
import com.android.leji.mall.bean.PayResult;
import com.android.leji.mall.bean.WechatPayInfoBean;
import com.android.leji.mine.ui.MyOrderListActivity;
import com.android.leji.mine.ui.OrderInfoActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.wxapi.WechatPayUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class PayOrderActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_amount)
  TextView mTvAmount;
  @BindView(R.id.cb_ali_pay)
  CheckBox mCbAliPay;
  @BindView(R.id.cb_wechat_pay)
  CheckBox mCbWechatPay;
  /**
   * Static and set only by launch; it is null if the page is opened any other way, in which case
   * onCreate leaves the amount unset.
   */
  public static CreateOrderResultBean mCreateOrderResult;

  /**
   * Besides 0 and 1, the request builders also handle 7; being static, it keeps the value from the
   * most recent launch.
   */
  private static int mType = 0;//0代表商品支付 1代表充值

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bind(R.layout.activity_pay_order);
    mTvTitle.setText("支付订单");
    if (mCreateOrderResult != null) {
      mTvAmount.setText(
          getString(R.string.rmb, mCreateOrderResult.getOrderMoney()));
    }

    // The two listeners keep the checkboxes exclusive: checking one unchecks the other, while
    // unchecking leaves both clear, which is why submit tests for no selection.
    mCbAliPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b)
          mCbWechatPay.setChecked(false);
      }
    });
    mCbWechatPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b)
          mCbAliPay.setChecked(false);
      }
    });
  }

  /**
   * Use this rather than a plain Intent, since the order and type travel in static fields, not
   * extras; a later launch overwrites them.
   */
  public static void launch(Context context, CreateOrderResultBean orderResultBean,int type) {
    mCreateOrderResult = orderResultBean;
    mType = type;
    context.startActivity(new Intent(context, PayOrderActivity.class));
  }

  @OnClick({R.id.tv_left, R.id.tv_submit})
  public void onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.tv_left:
        showDialog();
        break;
      case R.id.tv_submit:
        boolean aliPayChecked = mCbAliPay.isChecked();
        boolean wechatPayChecked = mCbWechatPay.isChecked();
        if (!aliPayChecked && !wechatPayChecked) {
          JToast.show("请选择支付方式");
          break;
        }
        if (mCreateOrderResult == null) {
          finish();
          break;
        }
        // Alipay wins when checked; otherwise WeChat must be the checked one, given the test
        // above.
        if (aliPayChecked) {
          getPayInfo();
        }else {
          getWechatPayInfo();
        }
        break;
    }
  }







  /**
   * Picks endpoint and orderType from mType: 0 and 7 share the pay endpoint but send orderType 0
   * and 7 respectively, while 1 uses the recharge endpoint with orderType 0. For any other mType
   * the url stays "" and the body is empty.
   */
  private void getWechatPayInfo() {
    String url = "";
    Map<String, Object> params = new HashMap<>();
    if (mType == 0) {
      url = "/leji/app/pay/getWechatpayInfo";
      params.put("userToken", MyApp.getUserToken());
      params.put("orderId", mCreateOrderResult.getOrderId());
      params.put("orderType", 0);
    } else if (mType == 1) {
      url = "/leji/app/recharge/getWechatPayInfo/v100";
      params.put("userToken", MyApp.getUserToken());
      params.put("orderId", mCreateOrderResult.getOrderId());
      params.put("orderType", 0);
    }else if (mType == 7){
      url = "/leji/app/pay/getWechatpayInfo";
      params.put("userToken", MyApp.getUserToken());
      params.put("orderId", mCreateOrderResult.getOrderId());
      params.put("orderType", 7);
    }
    // bindUntilEvent(DESTROY) drops the response if the page is destroyed before it arrives.
    RetrofitUtils.getApi()
        .getWechatPayInfo(url, RetrofitUtils.getBody(params))
        .compose(RxUtil.<ResponseBean<WechatPayInfoBean>>io())
        .compose(this.<ResponseBean<WechatPayInfoBean>>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new CallBack<ResponseBean<WechatPayInfoBean>>() {

              @Override
              public void onNextResponse(
                  @NonNull ResponseBean<WechatPayInfoBean> aliPayInfoBeanResponseBean)
                  throws Throwable {
          wechatPay(aliPayInfoBeanResponseBean.getData());
          //微信支付
        }
      });
  }
  /**
   * Copies each server field into a PayReq and sends it through an IWXAPI; the payment outcome is
   * not awaited here.
   */
  private void wechatPay(WechatPayInfoBean data) {
    IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
// 将该app注册到微信
    msgApi.registerApp("YOUR_WECHAT_APP_ID");
    PayReq request = new PayReq();
    request.appId = data.getAppid();
    request.partnerId = data.getPartnerid();
    request.prepayId = data.getPrepayid();
    request.packageValue = data.getPackageInfo();
    request.nonceStr = data.getNoncestr();
    request.timeStamp = data.getTimestamp();
    request.sign = data.getSign();
    msgApi.sendReq(request);
    // After one second the type and order id are passed to WechatPayUtils.setPayment and the page
    // closes, whatever the payment's state.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        WechatPayUtils.setPayment(mType,mCreateOrderResult.getOrderId());
        finish();
      }
    }, 1000);
  }





  /**
   * Same mType mapping as getWechatPayInfo, but against the Alipay endpoints; only the order
   * string from the response is used.
   */
  private void getPayInfo() {
    String url = "";
    Map<String, Object> params = new HashMap<>();
    if (mType == 0) {
      url = "/leji/app/pay/getAlipayInfo";
      params.put("userToken", MyApp.getUserToken());
      params.put("orderId", mCreateOrderResult.getOrderId());
      params.put("orderType", 0);
    } else if (mType == 1) {
      url = "/leji/app/recharge/getAliPayInfo/v100";
      params.put("userToken", MyApp.getUserToken());
      params.put("orderId", mCreateOrderResult.getOrderId());
      params.put("orderType", 0);
    }else if (mType == 7) {
      url = "/leji/app/pay/getAlipayInfo";
      params.put("userToken", MyApp.getUserToken());
      params.put("orderId", mCreateOrderResult.getOrderId());
      params.put("orderType", 7);
    }
    RetrofitUtils.getApi()
        .getAliPayInfo(url, RetrofitUtils.getBody(params))
        .compose(RxUtil.<ResponseBean<AliPayInfoBean>>io())
        .compose(this.<ResponseBean<AliPayInfoBean>>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new CallBack<ResponseBean<AliPayInfoBean>>() {
          @Override public void onNextResponse(@NonNull ResponseBean<AliPayInfoBean> response)
              throws Throwable {
            aliPay(response.getData().getOrderString());
          }
        });
  }

  /**
   * payV2 runs on a new thread so the caller's thread isn't held while the SDK handles payment;
   * the result map returns to mHandler as a Message tagged SDK_PAY_FLAG. A null order string skips
   * payment entirely.
   */
  private void aliPay(final String info) {
    if (info == null) {
      return;
    }

    Runnable payRunnable = new Runnable() {
      @Override public void run() {
        if (mContext == null)
          return;
        PayTask alipay = new PayTask(PayOrderActivity.this);
        Map<String, String> result = alipay.payV2(info, true);
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        mHandler.sendMessage(msg);
      }
    };

    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  /**
   * Only tags payment results in mHandler; messages with any other what are ignored.
   */
  private static final int SDK_PAY_FLAG = 4096;
  /**
   * Created as a field while the activity is constructed, so it uses the main looper and
   * handleMessage can show toasts and start activities.
   */
  private Handler mHandler = new Handler() {
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case SDK_PAY_FLAG:
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            JToast.show("支付成功");

            // Recharges (mType 1) open the result page as type 1 with no order id; goods orders
            // and every other mType pass type 0 and the order id. The page closes only on success,
            // so after a failure the user can pay again.
            if (mType == 1) {
              PayResultActivity.launch(mContext, 1, null);
            } else {
              PayResultActivity.launch(mContext, 0, mCreateOrderResult.getOrderId());
            }
            finish();
          } else {
            JToast.show("支付失败");
          }
          break;
        default:
          break;
      }
    }
  };

  /**
   * Replaces the default so back never closes the page without the dialog's confirm.
   */
  @Override public void onBackPressed() {
    showDialog();
  }

  private void showDialog() {
    // On confirm, a goods order (mType 0) opens the order list when it has child orders, otherwise
    // that order's detail page, then closes; other types just close.
    BackPayActivityDialog dialog = new BackPayActivityDialog(this,R.style.testDialog, new BackPayActivityDialog.MyOnclickInterface() {
      @Override public void onConfirm() {
        if (mType == 0) {
          if(mCreateOrderResult != null && mCreateOrderResult.isHasChildren()){
            MyOrderListActivity.launch(mContext );
          }else if (mCreateOrderResult != null) {
            OrderInfoActivity.launch(mContext, "", "", mCreateOrderResult.getOrderId());
          }
          finish();
        } else {
          finish();
        }
      }
    });
    // A ColorDrawable made with no color is transparent, replacing the window's default dialog
    // background.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    dialog.show();
  }
}
