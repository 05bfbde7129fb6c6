/*
 * Shows the fields of one withdrawal record, which is passed in as a Parcelable WithdrawListBean
 * under the "id" extra. If the extra is missing, fillUI is skipped and the views keep their layout
 * defaults.
 */
package com.android.leji.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.shop.bean.WithdrawListBean;
import com.android.leji.utils.AmountUtil;

public class CashDetailActivity extends BaseActivity {

    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_way)
    TextView mTvWay;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_account)
    TextView mTvAccount;

    private WithdrawListBean mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_cash_detail);
        initToolBar("提现详情");

        // Reads the same "id" key that launch writes.
        mInfo = getIntent().getParcelableExtra("id");

        if (mInfo != null) {
            fillUI();
        }
    }

    private void fillUI() {
        // The price is formatted through AmountUtil. Every other field is shown exactly as the
        // bean's getter returns it.
        mTvNum.setText(AmountUtil.getValue(mInfo.getPrice()));
        mTvWay.setText(mInfo.getAccountStr());
        mTvTime.setText(mInfo.getCtimeStr());
        mTvName.setText(mInfo.getAccountName());
        mTvProgress.setText(mInfo.getStateStr());
        mTvAccount.setText(mInfo.getAccountNo());
    }

    public static void launch(Context context, WithdrawListBean info) {
        Intent intent = new Intent(context, CashDetailActivity.class);
        // This resolves to the Parcelable overload of putExtra, which matches getParcelableExtra
        // in onCreate.
        intent.putExtra("id", info);
        context.startActivity(intent);
    }
}
