/*
 * Signs a user in either with a phone number and password or through Wechat authorization via
 * ShareSDK, then routes to the next screen. Both paths end in login, which posts one request whose
 * loginType is 1 for password and 2 for authorization. The authorization path feeds the user map
 * from the ShareSDK listener into login. The extras read in onCreate decide where a successful
 * login goes. The shared ProgressDialog is shown by the authorization step and cancelled by
 * whichever callback ends the flow.
 */
package com.android.leji.mine.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.common.JLog;
import com.android.common.JSharedPreferenceUtil;
import com.android.common.JString;
import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MainActivity;
import com.android.leji.app.MyApp;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.Md5Util;
import com.android.leji.views.ClearEditText;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.edt_phone)
    ClearEditText mEdtPhone;
    @BindView(R.id.edt_password)
    ClearEditText mEdtPassword;
    private ProgressDialog dialog;
    /**
     * Value of the "isMall" extra, 0 when absent; only 2 sends a finished login to the goods
     * detail page for mId instead of the main screen.
     */
    private int mPageType;
    private String mId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_login);
        initToolBar("登录");
        mPageType = getIntent().getIntExtra("isMall", 0);
        mId = getIntent().getStringExtra("id");
        // Created once here and reused by both flows; it is non-cancelable, so the user can't
        // dismiss it while authorization or login is in flight.
        dialog = new ProgressDialog(mContext);
        dialog.setMessage("正在请求数据，请稍后...");
        dialog.setCancelable(false);
        UserBean userBean = new UserBean();
        try {
            // Fills userBean from the "USER" preferences store; any exception is only printed,
            // which leaves the phone field empty.
            new JSharedPreferenceUtil.Builder().build(mContext,"USER").get(userBean);
            // Prefills the phone only when a mobile was stored, so a returning user needs to type
            // only the password.
            if (!JString.isEmpty(userBean.getMobile())){
                mEdtPhone.setText(userBean.getMobile());
                mEdtPhone.requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain launch without extras, so mPageType stays 0 and a successful login opens the main
     * screen.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }


    /**
     * An isMall of 2 makes a successful login open GoodsInfoActivity for id; for example,
     * launch(ctx, "42", 2) returns the user to that item, while any other value goes to the main
     * screen.
     */
    public static void launch(Context context, String id, int isMall) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isMall", isMall);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_submit, R.id.tv_forget_password, R.id.iv_wei_bo, R.id.iv_we_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                String phone = mEdtPhone.getText().toString();
                String password = mEdtPassword.getText().toString();

                // Checks run in order and stop at the first failure: empty phone, then empty
                // password, then JString.isPassword; the request is sent only when all three pass.
                if (phone.isEmpty()) {
                    mEdtPhone.setError("请输入手机号");
                    break;
                }

                if (password.isEmpty()) {
                    mEdtPassword.setError("请输入密码");
                    break;
                }

                if (!JString.isPassword(password)) {
                    mEdtPassword.setError("密码长度6-18位");
                    break;
                }
                // 密码登录
                login(1, null);
                break;
            case R.id.tv_forget_password:
                ModifyPasswordActivity.launch(mContext);
                break;
            case R.id.iv_wei_bo:// 暂不支持
                JToast.show("暂不支持");
                break;
            case R.id.iv_we_chat:
                // Stored authorization is dropped first, so every tap goes through a fresh
                // authorization before login(2, ...).
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                if (wechat.isAuthValid()) {
                    wechat.removeAccount(true);// 移除授权状态和本地缓存，下次授权会重新授权
                }
                authorize(wechat);
                break;
        }
    }

    /**
     * Type 1 sends the mobile and the MD5 of the password field; any other type sends a copy of
     * map under weChatInfo, or no user data at all when map is null.
     */
    private void login(final int type, HashMap<String, Object> map) {
        preLoad();
        // Hashed before the branch so the same value can be sent and later stored on the UserBean
        // for type 1.
        final String pwd = Md5Util.toMD5(mEdtPassword.getText().toString());
        String url = "/leji/app/member/login/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("loginType", type);
        if (type == 1) {
            String phone = mEdtPhone.getText().toString();
            params.put("mobile", phone);
            params.put("passwd", pwd);
        } else {
            if (map != null) {
                HashMap<String, Object> m = new HashMap<>();
                m.putAll(map);
                params.put("weChatInfo", m);
            }
        }
        // targetId is added only when JPush already has a registration ID, so an empty ID is left
        // out rather than sent blank.
        String registrationID = JPushInterface.getRegistrationID(mContext);
        if (!TextUtils.isEmpty(registrationID)) {
            params.put("targetId", registrationID);
        }
        JLog.d(url);
        // 日志中不输出密码
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("passwd");
        JLog.d(logParams.toString());
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so the
        // callbacks below never run against a destroyed screen.
        RetrofitUtils.getApi().login(url, RetrofitUtils.getBodyNoToken(params))
                .compose(RxUtil.<ResponseBean<UserBean>>io())
                .compose(this.<ResponseBean<UserBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<UserBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<UserBean> userBeanResponseBean) throws Throwable {
                        postLoad();
                        dialog.cancel();
                        if (userBeanResponseBean.getData().isNeed()) {// 手机不存在，去绑定
                            UserBean userBean = userBeanResponseBean.getData();
                            // When isNeed is true, the returned user is stored before
                            // BindPhoneActivity opens, without the mobile, password or login type
                            // that the other branch adds.
                            MyApp.login(userBean);
                            BindPhoneActivity.launch(mContext);
                        } else {// 用户已存在
                            UserBean userBean = userBeanResponseBean.getData();
                            // Only password logins know the mobile and hashed password locally, so
                            // only they are copied onto the returned user before MyApp.login
                            // stores it.
                            if (type == 1) {
                                userBean.setMobile(mEdtPhone.getText().toString());
                                userBean.setPassword(pwd);
                            }
                            userBean.setLoginType(type);
                            MyApp.login(userBean);
                            if (mPageType == 2){// mall
                                GoodsInfoActivity.launch(mContext,mId,2);
                            }else {
                                MainActivity.launchTop(mContext);
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // The dialog is cancelled here too, since an authorization login reaches
                        // this point with the dialog still showing.
                        dialog.cancel();
                        postLoad();
                    }
                });
    }

    private void authorize(final Platform plat) {
        // Shown before the null check, so the null case has to cancel it again before returning.
        dialog.show();
        if (plat == null) {
            dialog.cancel();
            return;
        }
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, final HashMap<String, Object> hashMap) {
                // Each callback hops onto the UI thread because it touches the dialog, shows
                // toasts or starts login. On success the dialog stays up and is cancelled by
                // login's own callbacks.
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JToast.show("授权成功");
                        login(2, hashMap);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.cancel();
                        JLog.d("授权失败");
                        // Clears the failed authorization so the next tap starts clean.
                        plat.removeAccount(true);
                        JToast.show("授权失败,请确认您是否安装了最新版本的微信客户端");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.cancel();
                        JToast.show("授权取消");
                    }
                });
            }
        });
        plat.SSOSetting(true);
        // Starts the authorization; its outcome arrives only through the listener set above, so
        // the listener must be set before this call.
        plat.showUser(null);
    }
}
