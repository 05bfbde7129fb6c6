/*
 * Lets the user enter a phone number, asks the server to text a code to it, and then submits the
 * number and code to bind them. A successful code request starts a 60-second countdown on the code
 * button, held in mTimer. A successful bind writes the number into the cached user, hands that
 * user to MyApp.login, opens the main screen and closes this one. Requests are tied to the DESTROY
 * event, and onDestroy cancels the timer.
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
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MainActivity;
import com.android.leji.app.MyApp;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机: a user logged in through WeChat without a phone binds one with an SMS code, then
 * goes on to the main screen.
 */
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    /**
     * Serves as both the send-code button and the countdown display; it stays disabled while a
     * countdown runs.
     */
    @BindView(R.id.tv_code)
    TextView mTvCode;

    /**
     * Holds at most one live countdown; startCountDown replaces it and onDestroy cancels it.
     */
    private CountDownTimer mTimer;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_bind_phone);
        initToolBar("绑定手机");
    }

    @OnClick({R.id.tv_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                getCode();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * Checks the trimmed number with JString.isPhone and reports a bad one with a toast. The
     * countdown starts only from the success callback, so a failed send leaves the button usable
     * for a retry.
     */
    private void getCode() {
        String phone = mEdtPhone.getText().toString().trim();
        if (!JString.isPhone(phone)) {
            JToast.show("请输入正确手机号");
            return;
        }
        String url = "/leji/app/member/verifyCode/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("codeType", 2);
        RetrofitUtils.getApi().getVerifyCode(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> response) throws Throwable {
                        JToast.show("已成功发送验证码");
                        startCountDown();
                    }
                });
    }

    /**
     * Cancelling any earlier timer first keeps two timers from writing to the label at once.
     */
    private void startCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTvCode.setEnabled(false);
        // Runs for 60 s and ticks every 500 ms. The label shows whole seconds by integer division,
        // so 59,700 ms left reads "59s". onFinish re-enables the button and restores its text.
        mTimer = new CountDownTimer(60 * 1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                mTvCode.setEnabled(true);
                mTvCode.setText("获取验证码");
            }
        };
        mTimer.start();
    }

    /**
     * Unlike getCode, bad input is marked on the field itself. The code is only checked for being
     * non-empty. preLoad starts a loading state that the onFinishResponse override ends with
     * postLoad.
     */
    private void submit() {
        final String phone = mEdtPhone.getText().toString().trim();
        String code = mEdtCode.getText().toString().trim();
        if (!JString.isPhone(phone)) {
            mEdtPhone.setError("请输入正确手机号");
            return;
        }
        if (code.isEmpty()) {
            mEdtCode.setError("请输入验证码");
            return;
        }
        String url = "/leji/app/member/bindPhone/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        preLoad();
        RetrofitUtils.getApi().getResult(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> response) throws Throwable {
                        JToast.show("绑定成功");
                        // With no cached user, nothing is stored, and the flow still moves on to
                        // the main screen.
                        UserBean user = GlobalMember.getInstance().getUserBean();
                        if (user != null) {
                            user.setMobile(phone);
                            MyApp.login(user);
                        }
                        MainActivity.launchTop(mContext);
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
        // The timer is cancelled before super.onDestroy so that no pending tick or finish touches
        // the label once the activity is torn down.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
