/*
 * Shows the withdrawable balance passed in by launch. On submit, it either sends the user to
 * real-name authentication, shows the current audit status, or opens CashShopActivity with the
 * balance. It closes itself when a specific success string is posted on RxBus, and that
 * subscription ends at DESTROY.
 */
package com.android.leji.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.mine.ui.AuthActivity;
import com.android.leji.mine.util.UserUtil;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

public class CanCashShopActivity extends BaseActivity {
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    /**
     * Balance read from the "id" extra. It defaults to 0 when the extra is missing.
     */
    private double mBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_can_cash_shop);
        initToolBar("可提现");
        mBalance = getIntent().getDoubleExtra("id", 0);
        mTvPrice.setText(AmountUtil.getValue(mBalance));

        // Receives every String posted on the bus and finishes only on an exact match with the
        // withdrawal-success message.
        RxBus.getDefault().toObservable(String.class)
                .compose(RxUtil.<String>io())
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (TextUtils.equals(s, "货款提现成功")) {
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // The order of checks matters: a user who still needs an audit goes to authentication, a
        // user whose audit is in progress only gets a toast, and everyone else proceeds to the
        // withdrawal screen.
        if (GlobalMember.getInstance().getUserBean().isNeedAudit()) {
            AuthActivity.launch(mContext);
        } else if (GlobalMember.getInstance().getUserBean().isAuditing()) {
            JToast.show("您的实名认证状态为:"+ UserUtil.getAuditDesc(GlobalMember.getInstance().getUserBean().getAuditStatus()));
        }else {
            CashShopActivity.launch(mContext, mBalance);
        }
    }

    public static void launch(Context context, double balance) {
        Intent intent = new Intent(context, CanCashShopActivity.class);
        // Uses the "id" key that onCreate reads back with getDoubleExtra, so both sides must
        // change together.
        intent.putExtra("id", balance);
        context.startActivity(intent);
    }
}
