/*
 * Sets a new payment password from a PIN-style input and submits it automatically once six
 * characters have been typed. The value passed in the "id" intent extra is sent MD5-hashed as the
 * current payment password, together with the MD5 hash of the newly typed one. On a successful
 * response the activity shows a toast and closes itself.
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
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.Md5Util;
import com.android.leji.utils.PasswordInputView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class AlertPayPwdActivity extends BaseActivity {


    @BindView(R.id.input_pwd)
    PasswordInputView mInputPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_alert_pay_pwd);
        initToolBar("重置支付密码");
        // Read once here and captured by the watcher, so every submission sends this same value as
        // the current password.
        final String stringExtra = getIntent().getStringExtra("id");
        mInputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                // The test is at least six characters, so any later change while the text is six
                // or more characters long sends another request.
                if (password.length() >= 6) {
                    submit(stringExtra);
                }
            }
        });
    }

    /**
     * Both passwords are hashed with Md5Util before posting. The request is bound to the activity
     * lifecycle and ends on destroy, and CallBack handles failures.
     */
    private void submit(String oldPwd) {
        String password = mInputPwd.getText().toString();
        String url = "/leji/app/member/modifyPayPasswd/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("payPasswd", Md5Util.toMD5(oldPwd));
        params.put("newPayPasswd", Md5Util.toMD5(password));
        RetrofitUtils.getApi()
                .getResult(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> t) throws Throwable {
                        JToast.show("修改成功");
                        finish();
                    }
                });
    }
}
