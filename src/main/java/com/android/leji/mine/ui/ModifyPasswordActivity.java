/*
 * Resets the password through an SMS code. code() checks the phone number, asks the server for a
 * verification code and locks the code button behind a one-minute countdown. submit() checks the
 * password, code and phone in that order. It then sends the phone, code and an MD5 hash of the
 * password, and on success logs out and opens the login screen. The countdown timer is shared
 * between code(), the timer callbacks and onDestroy.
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
import com.android.leji.app.MyApp;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.Md5Util;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.tv_code)
    TextView mTvCode;

    private MyTimer mMyTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_modify_password);
        initToolBar("修改密码");
    }

    /**
     * Convenience starter that opens this screen with no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ModifyPasswordActivity.class));
    }

    @OnClick({R.id.tv_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                code();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void code() {
        final String phone = mEdtPhone.getText().toString();
        // Requests a code only for text that passes the phone check, and shows a toast otherwise.
        if (!JString.isPhone(phone)) {
            JToast.show("请输入正确手机号");
            return;
        }
        String url = "/leji/app/member/verifyCode/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("codeType", 1);
        RetrofitUtils.getApi()
                .getVerifyCode(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("已成功发送验证码");
                    }

                    // Locks the button as soon as the request starts, not when the reply comes.
                    // Nothing here re-enables it before the timer ends, even if sending fails.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        mTvCode.setBackgroundResource(R.drawable.drawable_btn_gray);
                        mTvCode.setEnabled(false);
                        // 1 * 60 * 1000 = 60000 ms with a 500 ms tick. Each label therefore shows
                        // for about two ticks: 59,700 ms left prints "59s".
                        mMyTimer = new MyTimer(1 * 60 * 1000, 500);
                        mMyTimer.start();
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                    }
                });
    }

    /**
     * Cancels the countdown so its callbacks stop touching views after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mMyTimer != null) {
            mMyTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Stops at the first failed check. Password and code errors appear on their fields, and a
     * phone error appears as a toast.
     */
    private void submit() {
        String phone = mEdtPhone.getText().toString().trim();
        String password = mEdtPassword.getText().toString().trim();
        String code = mEdtCode.getText().toString();

        if (!JString.isPassword(password)) {
            mEdtPassword.setError("请输入正确密码");
            return;
        }
        if (code.isEmpty()) {
            mEdtCode.setError("请输入正确验证码");
            return;
        }
        if (JString.isEmpty(phone)) {
            JToast.show("请输入正确手机号");
            return;
        }

        String url = "/leji/app/member/resetPwd/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        // Only the MD5 hash of the trimmed password is sent.
        String pwd = Md5Util.toMD5(password);
        map.put("pwd", pwd);
        RetrofitUtils.getApi()
                .modifyPassword(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> result) throws Throwable {
                        JToast.show("修改成功");
                        // Logs out so the user signs in again with the new password.
                        MyApp.logout();
                        LoginForeActivity.launchTop(mContext);
                    }
                });
    }

    /**
     * Inner class so its callbacks can update mTvCode. A new instance replaces mMyTimer on each
     * code request.
     */
    class MyTimer extends CountDownTimer {

        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds remaining, truncated, for example 1,400 ms shows "1s".
            mTvCode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Restores the gray, disabled button to its enabled state and original label so
            // another code can be requested.
            cancel();
            mTvCode.setBackgroundResource(R.drawable.drawable_btn_white_fore);
            mTvCode.setEnabled(true);
            mTvCode.setText("获取验证码");
        }
    }
}
