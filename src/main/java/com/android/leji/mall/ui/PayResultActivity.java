/*
 * Success page shown after payment; launch stores the type and order id in static fields before
 * starting it, and the button's action depends on that type.
 */
package com.android.leji.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JView;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MainActivity;
import com.android.leji.mine.bean.IntegralInfoBean;
import com.android.leji.mine.bean.UserBean;

public class PayResultActivity extends BaseActivity {

  @BindView(R.id.btn_submit)
  Button mBtnSubmit;

  private static int mType;
  private static String sOrderId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bind(R.layout.activity_pay_result);
    initToolBar("支付成功");
    mType = getIntent().getIntExtra("type", mType);

    // Both known types show the submit button; any other value leaves it as the layout sets it.
    if (mType == 0) {
      JView.visible(mBtnSubmit);
    }else if(mType == 1){
      JView.visible(mBtnSubmit);
    }
  }

  public static void launch(Context context, int type,String orderId) {
    mType = type;
    sOrderId = orderId;
    context.startActivity(new Intent(context, PayResultActivity.class).putExtra("type", type));
  }

  @OnClick(R.id.btn_submit)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_submit://返回首页
        // Type 0 posts the integer 0 on RxBus and opens MainActivity; other types post new
        // UserBean and IntegralInfoBean instances to RxBus subscribers and only close this page.
        if (mType == 0) {
          RxBus.getDefault().post(0);
          MainActivity.launch(mContext);
        } else {
          RxBus.getDefault().post(new UserBean());
          RxBus.getDefault().post(new IntegralInfoBean());
          finish();
        }
        break;
    }
  }
}
