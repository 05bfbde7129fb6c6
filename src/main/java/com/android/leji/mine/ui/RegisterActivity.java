/*
 * Creates an account from a phone number, an SMS code, a password and an optional invite code.
 * getCode checks the phone, asks for a code and on success starts a sixty-second countdown on the
 * code button. register checks the fields in order, hashes the password and posts the form, then
 * opens LoginActivity and closes. mTimer is shared by startCountDown and onDestroy. Both requests
 * use getBodyNoToken rather than getBody.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JString;
import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mine.bean.RegisterResultBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.Md5Util;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册: phone, SMS code, password and an optional invite code; on success the login screen opens.
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.edt_share_code)
    EditText mEdtShareCode;

    private CountDownTimer mTimer;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_register);
        initToolBar("注册");
    }

    @OnClick({R.id.tv_code, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                getCode();
                break;
            case R.id.btn_register:
                register();
                break;
        }
    }

    private void getCode() {
        String phone = mEdtPhone.getText().toString().trim();
        if (!JString.isPhone(phone)) {
            JToast.show("请输入正确手机号");
            return;
        }
        String url = "/leji/app/member/verifyCode/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // codeType is the fixed value 0 here, while PhoneAuthActivity sends 3 for its own code.
        map.put("codeType", 0);
        RetrofitUtils.getApi().getVerifyCode(url, RetrofitUtils.getBodyNoToken(map))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> response) throws Throwable {
                        JToast.show("已成功发送验证码");
                        // Started only after a successful send, so a failed request leaves the
                        // button usable.
                        startCountDown();
                    }
                });
    }

    private void startCountDown() {
        mTvCode.setEnabled(false);
        // Cancelling any earlier timer stops two countdowns from writing to the same label.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Sixty seconds at a tick every 500 ms. The label shows whole seconds by integer division,
        // so 9,400 ms left reads "9s".
        mTimer = new CountDownTimer(60 * 1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Re-enabled and relabelled once the time runs out, so the user can ask for
                // another code.
                mTvCode.setEnabled(true);
                mTvCode.setText("获取验证码");
            }
        };
        mTimer.start();
    }

    private void register() {
        String phone = mEdtPhone.getText().toString().trim();
        String code = mEdtCode.getText().toString().trim();
        // Trimmed before the length check and the hash, so leading and trailing spaces never
        // count.
        String password = mEdtPassword.getText().toString().trim();
        // Checks run phone, then code, then password, and each failure returns, so only the first
        // problem is flagged per tap.
        if (!JString.isPhone(phone)) {
            mEdtPhone.setError("请输入正确手机号");
            return;
        }
        if (code.isEmpty()) {
            mEdtCode.setError("请输入验证码");
            return;
        }
        // Lengths 6 through 18 pass: "12345" fails with length 5, an 18-character password passes,
        // and a 19-character one fails.
        if (password.length() < 6 || password.length() > 18) {
            mEdtPassword.setError("密码长度6-18位");
            return;
        }
        String url = "/leji/app/member/register/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        // Only the MD5 hash of the password goes into the request.
        map.put("passwd", Md5Util.toMD5(password));
        String shareCode = mEdtShareCode.getText().toString().trim();
        // A blank invite field leaves the shareCode key out of the request entirely.
        if (!shareCode.isEmpty()) {
            map.put("shareCode", shareCode);
        }
        preLoad();
        RetrofitUtils.getApi().register(url, RetrofitUtils.getBodyNoToken(map))
                .compose(RxUtil.<ResponseBean<RegisterResultBean>>io())
                .compose(this.<ResponseBean<RegisterResultBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<RegisterResultBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<RegisterResultBean> response) throws Throwable {
                        JToast.show("注册成功");
                        LoginActivity.launch(mContext);
                        finish();
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        postLoad();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so it does not update views after destruction.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
