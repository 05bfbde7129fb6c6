/*
 * Finishes real-name verification by sending the earlier form map together with a phone and an SMS
 * code. launch puts the map into the intent, and onCreate reads it back into mParams, which submit
 * copies into the request. getCode and startCountDown share mTimer and mTvCode: a successful send
 * disables the code button for sixty seconds. onDestroy cancels any running timer.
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
 * 手机验证: the last step of the real-name form of AuthActivity. The user confirms the phone with
 * an SMS code, and the form is submitted with the phone and the code.
 */
public class PhoneAuthActivity extends BaseActivity {

    /**
     * Key shared by launch and onCreate; both must use it for the map to arrive.
     */
    private static final String EXTRA_PARAMS = "params";

    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;

    private HashMap<String, Object> mParams;
    private CountDownTimer mTimer;

    public static void launch(Context context, Map<String, Object> params) {
        Intent intent = new Intent(context, PhoneAuthActivity.class);
        // Copied into a HashMap because the extra must be Serializable and onCreate casts it back
        // to HashMap. Every value in the map must be serializable too.
        intent.putExtra(EXTRA_PARAMS, new HashMap<>(params));
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_phone_auth);
        initToolBar("手机验证");
        // Null when the activity starts without the extra; submit checks for that before sending.
        mParams = (HashMap<String, Object>) getIntent().getSerializableExtra(EXTRA_PARAMS);
        UserBean user = GlobalMember.getInstance().getUserBean();
        if (user != null && user.getMobile() != null) {
            mEdtPhone.setText(user.getMobile());
        }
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

    private void getCode() {
        String phone = mEdtPhone.getText().toString().trim();
        if (!JString.isPhone(phone)) {
            JToast.show("请输入正确手机号");
            return;
        }
        String url = "/leji/app/member/verifyCode/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // codeType is the fixed value 3. RegisterActivity sends 0 and uses getBodyNoToken, where
        // this uses getBody.
        map.put("codeType", 3);
        RetrofitUtils.getApi().getVerifyCode(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> response) throws Throwable {
                        JToast.show("已成功发送验证码");
                        // The countdown starts only after a successful send, so a failed request
                        // leaves the button enabled for another try.
                        startCountDown();
                    }
                });
    }

    private void startCountDown() {
        mTvCode.setEnabled(false);
        // Cancelling the old timer first keeps two timers from writing to the same label.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Runs sixty seconds with a tick every half second. The label shows whole seconds by
        // integer division, so 42,700 ms left shows "42s".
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

    private void submit() {
        String phone = mEdtPhone.getText().toString().trim();
        String code = mEdtCode.getText().toString().trim();
        if (!JString.isPhone(phone)) {
            mEdtPhone.setError("请输入正确手机号");
            return;
        }
        if (code.isEmpty()) {
            mEdtCode.setError("请输入验证码");
            return;
        }
        // With the map missing, the user is told and the screen closes, instead of an incomplete
        // request being sent.
        if (mParams == null) {
            JToast.show("认证信息缺失,请重新填写");
            finish();
            return;
        }
        String url = "/leji/app/member/auth/v100";
        // mobile and code are put after the copy, so they replace any same-named keys already in
        // the form map.
        Map<String, Object> map = new HashMap<>(mParams);
        map.put("mobile", phone);
        map.put("code", code);
        // Loading begins only once every check has passed, so a rejected field never shows it.
        preLoad();
        RetrofitUtils.getApi().auth(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> response) throws Throwable {
                        JToast.show("提交成功,请等待审核");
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
        // Stops the countdown so its callbacks do not touch this activity's views after
        // destruction.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
