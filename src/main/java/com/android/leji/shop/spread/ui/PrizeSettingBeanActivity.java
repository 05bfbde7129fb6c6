/*
 * Screen where the user types a bean amount for a prize. Tapping the toolbar's right button checks
 * the field. If the field is not blank, the screen posts the text on RxBus under the prize-bean
 * code and closes, so a subscriber elsewhere receives the value.
 */
package com.android.leji.shop.spread.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.retrofit.ResponseBean;

public class PrizeSettingBeanActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.edt_amount)
    EditText mEdtAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_prize_setting_bean);
        initToolBar("奖品设置");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("完成");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInfo();
            }
        });
    }

    private void checkInfo() {
        String amount = mEdtAmount.getText().toString();
        // Blank input only shows a prompt and keeps the screen open.
        if (JString.isBlank(amount)) {
            JToast.show("请输入乐豆数量");
        } else {
            ResponseBean responseBean = new ResponseBean();
            // Subscribers filter on this code; the amount travels as the entered String, not as a
            // parsed number.
            responseBean.setCode(Constants.SET_PRIZE_BEAN);
            responseBean.setData(amount);
            RxBus.getDefault().post(responseBean);
            finish();
        }
    }
}
