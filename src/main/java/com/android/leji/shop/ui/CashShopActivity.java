/*
 * Lets a shop owner withdraw part of a balance passed in by launch. The screen shows that balance
 * and loads the payout account from the server. btnSubmit checks the typed amount against mBalance
 * and opens a password dialog. A complete password goes to preSubmit, which verifies its MD5 with
 * the server, and only a true answer reaches submit, which validates again, applies a per-request
 * cap and posts the application. preLoad is called once in preSubmit; each failure branch after it
 * calls postLoad, while success finishes the activity.
 */
package com.android.leji.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JLog;
import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MyApp;
import com.android.leji.mine.bean.AccountInfoBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.ui.CashResultActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.widge.MoneyTextWatcher;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.Md5Util;
import com.android.leji.utils.PasswordInputView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class CashShopActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_acount)
    TextView mTvAcount;
    @BindView(R.id.tv_bean)
    TextView mTvBean;
    @BindView(R.id.edt_amount)
    EditText mEditAmount;
    @BindView(R.id.tv_ratio)
    TextView mTvName;

    /**
     * Withdrawable balance in yuan, read from the "id" extra that launch writes. It is 0 when the
     * extra is missing, so any positive amount then fails the balance check.
     */
    private double mBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_cash_shop);
        initToolBar("提现");

        mBalance = getIntent().getDoubleExtra("id", 0);
        mTvBean.setText("当前可提现金额:" + AmountUtil.getValue(mBalance) + "元");

        mEditAmount.addTextChangedListener(new MoneyTextWatcher(mEditAmount));

        getData();
    }


    /**
     * Fetches the payout account for the current user token and fills the account number and name.
     * isAliAcount picks the ic_ali_pay icon, otherwise ic_bank_pay. bindUntilEvent(DESTROY) drops
     * the response if the activity is already gone.
     */
    private void getData() {
        String url = "/leji/app/member/getAccount/v100";

        Map<String, Object> params = new HashMap<>();
        params.put("userToken", MyApp.getUserToken());
        RetrofitUtils.getApi().getAcount(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<AccountInfoBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<AccountInfoBean> bean) throws Throwable {
                        mTvAcount.setText(bean.getData().getNo());
                        mTvName.setText(bean.getData().getName());
                        if (bean.getData().isAliAcount())
                            mIvIcon.setImageResource(R.drawable.ic_ali_pay);
                        else
                            mIvIcon.setImageResource(R.drawable.ic_bank_pay);
                    }
                });
    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                btnSubmit();
                break;
        }
    }

    /**
     * First check, made before the password dialog opens. The text is trimmed and parsed with
     * BigDecimal, so an empty field or text such as "1.2.3" throws and shows the invalid-amount
     * toast. The amount is then compared as a double with mBalance, e.g. 120.5 against a balance
     * of 100 is rejected. The 50000 cap is checked only later, in submit.
     */
    private void btnSubmit() {
        String amt = mEditAmount.getText().toString().trim();
        BigDecimal bigDecimal;
        try {
            bigDecimal = new BigDecimal(amt);
        } catch (Exception e) {
            e.printStackTrace();
            JToast.show("请输入正确金额");
            return;
        }

        double amount = bigDecimal.doubleValue();
        JLog.e("amount-->" + amount);

        if (amount > mBalance) {
            JToast.show("提现金额不能大于可提现金额");
            return;
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_pay_pwd, null, false);
        PasswordInputView inputView = (PasswordInputView) view.findViewById(R.id.input_pwd);
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(view)
                .create();
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs on each edit and treats six or more characters as a complete password. If the
            // user's isNeedAudit or isAuditing flag is set, a toast asks for a pay password to be
            // set and the dialog stays open. Otherwise preSubmit starts and the dialog closes.
            @Override
            public void afterTextChanged(Editable s) {
                final String pwd = s.toString();
                if (pwd.length() >= 6) {
                    final UserBean userBean = GlobalMember.getInstance().getUserBean();
                    if (userBean.isNeedAudit() || userBean.isAuditing()) {
                        JToast.show("请先设置支付密码");
                        return;
                    }
                    CashShopActivity.this.preSubmit(pwd);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows loading, then sends only the MD5 of the password to the check endpoint. A true result
     * goes on to submit with loading still shown. A false result hides loading and shows a
     * wrong-password toast; a request error only hides loading.
     */
    private void preSubmit(String pwd) {
        preLoad();
        String url = "/leji/app/member/checkPayPasswd/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("payPasswd", Md5Util.toMD5(pwd));
        RetrofitUtils.getApi().getBooleanResult(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<Boolean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<Boolean> booleanResponseBean) throws Throwable {
                        if (booleanResponseBean.getData()) {
                            submit();
                        } else {
                            postLoad();
                            JToast.show("支付密码错误");
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }


    /**
     * Reached only after the password check passes. It rereads and revalidates the field, and adds
     * a per-request cap of 50000. Example: with a balance of 80000, an amount of 60000 passes
     * btnSubmit and the password check, but it is stopped here.
     */
    private void submit() {
        String amt = mEditAmount.getText().toString().trim();
        BigDecimal bigDecimal;
        try {
            bigDecimal = new BigDecimal(amt);
        } catch (Exception e) {
            e.printStackTrace();
            postLoad();
            JToast.show("请输入正确金额");
            return;
        }

        final double amount = bigDecimal.doubleValue();

        if (amount > mBalance) {
            postLoad();
            JToast.show("提现金额不能大于可提现金额");
            return;
        }
        if (amount > 50000) {
            postLoad();
            JToast.show("每笔最多可提现5万元，请重新输入！");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // The amount is sent as a double under the key "price".
        params.put("price", amount);

        RetrofitUtils.getApi().storeWithdrawApply(API.STORE_WITHDRAW_APPLY, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        // On success a string event is posted on RxBus so subscribers can react.
                        // The result screen opens and this activity finishes without calling
                        // postLoad.
                        RxBus.getDefault().post("货款提现成功");
                        CashResultActivity.launch(mContext);
                        finish();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }


    /**
     * The balance is stored under the extra key "id", which onCreate reads back.
     */
    public static void launch(Context context, double balance) {
        Intent intent = new Intent(context, CashShopActivity.class);
        intent.putExtra("id", balance);
        context.startActivity(intent);
    }
}
