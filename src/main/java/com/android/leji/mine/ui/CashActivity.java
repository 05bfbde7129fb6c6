/*
 * Runs the withdrawal screen. On open it checks the cached user's pay-password and audit flags. It
 * then either offers a dialog to go set a password, closes the screen, or loads the payout
 * account. A text watcher turns the typed amount into a bean cost. The submit button validates the
 * amount and opens a six-digit password dialog. preSubmit checks the MD5 of that password on the
 * server, and only a true result leads to submit(), which validates again and sends the withdrawal
 * request. The preLoad started in preSubmit is ended by postLoad in the response paths that finish
 * it.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MyApp;
import com.android.leji.mine.bean.AccountInfoBean;
import com.android.leji.mine.bean.ApplyWithBean;
import com.android.leji.mine.bean.IntegralInfoBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.Md5Util;
import com.android.leji.utils.PasswordInputView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class CashActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_acount)
    TextView mTvAcount;
    @BindView(R.id.tv_ratio)
    TextView mTvRatio;
    @BindView(R.id.tv_bean)
    TextView mTvBean;
    @BindView(R.id.edt_amount)
    EditText mEdtAmount;
    @BindView(R.id.tv_reduce_num)
    TextView mTvReduceNum;

    private Button btnSubmit;


    private int bean = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_cash);
        initToolBar("提现");
        // Recomputes the bean-cost label on every edit. The cost is the amount times 100. The
        // user's total integral is shown as the upper bound when the field is empty.
        mEdtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount = s.toString().trim();
                if (!TextUtils.isEmpty(amount)) {
                    double frinum;
                    try {
                        // Input that is not a number, such as a lone ".", returns here and leaves
                        // the label as it was.
                        frinum = Double.parseDouble(s.toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Example: typing 300 gives 30000.0, which is shown through
                    // AmountUtil.getIntValue as the cost of 300 yuan.
                    double intnum = frinum * 100d;
                    if (frinum > 50000d) {
                        JToast.show("每笔最多可提现5万元，请重新输入！");
                        mTvReduceNum.setText("提现最多消耗 " + AmountUtil.getIntValue(GlobalMember.getInstance().getUserBean().getIntegral()) + " 乐豆");
                        // setText fires this watcher again. "50000" is not above the limit, so
                        // that second pass takes the else branch and shows the cost for 50000.
                        mEdtAmount.setText("50000");
                    } else {
                        mTvReduceNum.setText("提现将消耗 " + AmountUtil.getIntValue(intnum) + " 乐豆");
                    }
                } else {
                    // An empty field shows the largest possible cost, which is the cached user's
                    // whole integral.
                    mTvReduceNum.setText("提现最多消耗 " + AmountUtil.getIntValue(GlobalMember.getInstance().getUserBean().getIntegral()) + " 乐豆");

                }
            }
        });
        //判断是否有密码
        if (GlobalMember.getInstance().getUserBean().isNeedAudit()) {
            //直接跳转到设置提现
            View dialogView = getLayoutInflater().inflate(R.layout.layout_common_dialog, null, false);
            // The confirm button is also kept in the btnSubmit field. Its label and click action
            // are set only here.
            btnSubmit = dialogView.findViewById(R.id.btn_submit);
            Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
            TextView tvMsg = dialogView.findViewById(R.id.tv_msg);
            // Cancel only closes the dialog. Confirm opens AuthActivity and closes this screen, so
            // the withdrawal form is not used until a password exists.
            AlertDialog dialog = new AlertDialog.Builder(mContext).setView(dialogView).create();
            tvMsg.setText("您尚未设置支付密码,是否立即设置");
            btnSubmit.setText("去设置");
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    AuthActivity.launch(mContext);
                    finish();
                }
            });
            dialog.show();
        } else if (GlobalMember.getInstance().getUserBean().isAuditing()) {
            // A user whose data is still being audited cannot withdraw, so the screen closes right
            // after the toast.
            JToast.show("你的认证信息正在审核中，请稍后再试");
            finish();
        } else {
            // Only a user with neither flag set gets the account data loaded.
            getData();
        }
    }

    /**
     * Fetches the payout account for the current token and fills the account number, name and
     * icon. The bean totals come from the cached user in GlobalMember, not from this response. The
     * request is dropped if the activity is destroyed.
     */
    private void getData() {
        String url = "/leji/app/member/getAccount/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("userToken", MyApp.getUserToken());
        RetrofitUtils.getApi().getAcount(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.io()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<AccountInfoBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<AccountInfoBean> accountInfoBeanResponseBean) throws Throwable {
                        mTvAcount.setText(accountInfoBeanResponseBean.getData().getNo());
                        mTvRatio.setText(accountInfoBeanResponseBean.getData().getName());
                        mTvBean.setText("当前总乐豆:" + AmountUtil.getIntValue(GlobalMember.getInstance().getUserBean().getIntegral()));
                        mTvReduceNum.setText("提现最多消耗 " + AmountUtil.getIntValue(GlobalMember.getInstance().getUserBean().getIntegral()) + " 乐豆");
                        // The flag picks the Alipay or the bank icon for the account type.
                        if (accountInfoBeanResponseBean.getData().isAliAcount()) {
                            mIvIcon.setImageResource(R.drawable.ic_ali_pay);
                        } else {
                            mIvIcon.setImageResource(R.drawable.ic_bank_pay);
                        }
                    }
                });
    }

    public static void launch(Context mContext) {
        mContext.startActivity(new Intent(mContext, CashActivity.class));
    }

    /**
     * Runs only after the password check succeeds. It repeats the parse, minimum, multiple-of-100
     * and balance checks from onViewClicked, but not the 1,000,000 cap, before sending the
     * request.
     */
    private void submit() {
        String result = mEdtAmount.getText().toString();
        BigDecimal bigDecimal;
        try {
            bigDecimal = new BigDecimal(result);
        } catch (Exception e) {
            e.printStackTrace();
            JToast.show("请输入正确金额");
            return;
        }
        // intValue drops any fraction, so "200.5" passes the checks as 200, and 200 is what is
        // sent as price.
        int value = bigDecimal.intValue();
        if (value < 100) {
            JToast.show("最低提现100元");
        } else if (value % 100 != 0) {
            JToast.show("只能提现100的整数倍");
        } else if (value > GlobalMember.getInstance().getUserBean().getIntegral() / 100d) {
            JToast.show("您的乐豆不够了");
        } else {
            String url = "/leji/app/withdraw/applyWithdraw/v100";
            Map<String, Object> map = new HashMap<>();
            map.put("userToken", MyApp.getUserToken());
            map.put("price", bigDecimal.intValue());
            RetrofitUtils.getApi().getCash(url, RetrofitUtils.getBody(map))
                    .compose(RxUtil.io()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<ApplyWithBean>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<ApplyWithBean> stringResponseBean) throws Throwable {
                            // Ends the loading state that preSubmit started with preLoad.
                            postLoad();
                            // Posting fresh UserBean and IntegralInfoBean objects on RxBus lets
                            // subscribers elsewhere reload the balance after the withdrawal.
                            RxBus.getDefault().post(new UserBean());
                            RxBus.getDefault().post(new IntegralInfoBean());
                            CashResultActivity.launch(mContext);
                            finish();
                        }

                        @Override
                        public void onErrorResponse(Throwable e) {
                            super.onErrorResponse(e);
                            postLoad();
                        }
                    });
        }
    }


    /**
     * Checks run in order: parse, at least 100, at most 1,000,000, a multiple of 100, then the
     * balance. The balance check compares the yuan amount with integral/100. Example: with 25000
     * beans the limit is 250.0, so 300 passes the first three checks and fails here.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String result = mEdtAmount.getText().toString();
        BigDecimal bigDecimal;
        try {
            bigDecimal = new BigDecimal(result);

        } catch (Exception e) {
            e.printStackTrace();
            JToast.show("请输入正确金额");
            return;
        }
        int value = bigDecimal.intValue();
        if (value < 100) {
            JToast.show("最低提现100元");
        } else if (value > 1000000) {
            JToast.show("最高提现1000000元");
        } else if (value % 100 != 0) {
            JToast.show("只能提现100的整数倍");
        } else if (value > GlobalMember.getInstance().getUserBean().getIntegral() / 100d) {
            JToast.show("您的乐豆不够了");
        } else {
            //输入密码
            View view = getLayoutInflater().inflate(R.layout.dialog_pay_pwd, null, false);
            // The typed password is read only through the text watcher below. The dialog has no
            // confirm button.
            PasswordInputView mInputPwd = view.findViewById(R.id.input_pwd);
            final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view).create();
            //监听输入密码
            mInputPwd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String pwd = editable.toString();
                    // Reaching six characters submits at once, so the user never presses a button.
                    if (pwd.length() >= 6) {
                        //判断密码是否设置
                        //如果需要审核或者正在审核
                        UserBean userBean = GlobalMember.getInstance().getUserBean();
                        // The flags are read again from GlobalMember because the cached user may
                        // have changed since onCreate.
                        if (userBean.isNeedAudit() || userBean.isAuditing()) {
                            JToast.show("请先设置支付密码");
                        } else {
                            // The password check starts first, and the dialog closes after it.
                            preSubmit(pwd);
                            dialog.dismiss();
                        }
                    }
                }
            });
            dialog.show();

        }
    }

    /**
     * Shows the loading state and sends the MD5 hash of the password, not the plain text, for
     * checking. Only a true result goes on to submit(). A false result or an error clears the
     * loading state.
     */
    private void preSubmit(String pwd) {
        preLoad();
        String url1 = "/leji/app/member/checkPayPasswd/v100";
        Map<String, Object> map1 = new HashMap<>();
        map1.put("payPasswd", Md5Util.toMD5(pwd));
        RetrofitUtils.getApi().getBooleanResult(url1, RetrofitUtils.getBody(map1)).compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<Boolean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<Boolean> booleanResponseBean) throws Throwable {
                        // getData() is unboxed here, so the check relies on the response carrying
                        // a Boolean value.
                        if (booleanResponseBean.getData()) {
                            submit();
                        } else {
                            postLoad();
                            JToast.show("支付密码错误");
                        }

                    }

                    @Override
                    public void onErrorResponse(Throwable e) {
                        super.onErrorResponse(e);
                        postLoad();
                    }
                });
    }
}
