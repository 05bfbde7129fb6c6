package com.android.leji.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.utils.SharedUtil;

/**
 * 商务通道须知: shown before the business channels until the user agrees once; agreeing is kept
 * as the "click_auth" flag that MyWalletActivity checks, and opens MiracleBusinessActivity.
 */
public class BusinessLicenseActivity extends BaseActivity {

    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_business_license);
        initToolBar("商务通道须知");
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        if (!mCbAgree.isChecked()) {
            JToast.show("请先阅读并同意商务通道须知");
            return;
        }
        SharedUtil.putBoolean("click_auth", true);
        launch(mContext, MiracleBusinessActivity.class);
        finish();
    }
}
