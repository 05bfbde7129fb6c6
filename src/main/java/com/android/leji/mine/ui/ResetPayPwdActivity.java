/*
 * Checks the user's current payment password before a new one can be set. A TextWatcher on the
 * password input sends the entry as soon as it reaches six characters, and check posts its MD5
 * hash and waits for a Boolean answer. A true answer opens AlertPayPwdActivity with the entered
 * password and closes this screen. Any other answer shows an error toast and clears the input so
 * the user can try again. The request is bound to the activity lifecycle, so its callbacks stop
 * once the activity is destroyed.
 */
package com.android.leji.mine.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.utils.Md5Util;
import com.android.leji.utils.PasswordInputView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改支付密码, first step: the current 6-digit payment password is checked, then
 * AlertPayPwdActivity takes it (in the "id" extra) and asks for the new one.
 */
public class ResetPayPwdActivity extends BaseActivity {

    /**
     * Set by ResetPayPwdActivity_ViewBinding and cleared to null again by its unbind.
     */
    @BindView(R.id.input_pwd)
    PasswordInputView mInputPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_reset_pay_pwd);
        initToolBar("修改支付密码");
        mInputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only exactly six characters trigger a check; clearing the text after a wrong
                // password fires this again with length 0, which is ignored, so no extra request
                // is sent.
                if (s.length() == 6) {
                    check(s.toString());
                }
            }
        });
    }

    private void check(final String pwd) {
        preLoad();
        String url = "/leji/app/member/checkPayPasswd/v100";
        Map<String, Object> map = new HashMap<>();
        // The server receives only the MD5 hash of the digits, under the payPasswd key.
        map.put("payPasswd", Md5Util.toMD5(pwd));
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so no
        // callback runs against a destroyed screen.
        RetrofitUtils.getApi().getBooleanResult(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<Boolean>>io())
                .compose(this.<ResponseBean<Boolean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<Boolean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<Boolean> response) throws Throwable {
                        // Boolean.TRUE.equals treats null data as a wrong password instead of
                        // throwing on unboxing.
                        if (Boolean.TRUE.equals(response.getData())) {
                            launch(mContext, AlertPayPwdActivity.class, pwd);
                            finish();
                        } else {
                            JToast.show("支付密码错误");
                            // Emptying the input lets the user type all six digits again, and a
                            // fresh check runs when the length reaches six.
                            mInputPwd.setText("");
                        }
                    }

                    @Override
                    public void onFinishResponse() {
                        // postLoad is the counterpart to the preLoad called at the start of check.
                        super.onFinishResponse();
                        postLoad();
                    }
                });
    }
}
