/*
 * Application class that sets up the process at start: crash reporting, a shared HTTP client with
 * 10-second connect and read timeouts, device-size layout scaling, shared preferences, Baichuan IM
 * and push. Its static members also act as the session layer. login stores a user in GlobalMember,
 * saves it to the "USER" preferences and signs into IM. getUserToken reads the in-memory user or
 * restores it from those preferences, and logout clears the user and the stored credential keys.
 * isActStarted checks whether now lies inside an activity's time window.
 */
package com.android.leji.app;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.wxlib.util.SysUtil;
import com.android.common.JLog;
import com.android.common.JSharedPreferenceUtil;
import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.JWindows;
import com.android.leji.bean.ActBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.util.CustomerView;
import com.android.leji.utils.SharedUtil;
import com.lzy.okgo.utils.HttpUtils;
import com.mob.MobApplication;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApp extends MobApplication {
    private static Context mAppContext;
    public static YWIMKit mIMKit;   //阿里百川
    private static int mShoppingCartCount = 0;

    private static List<ActBean> mActBeans = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        // Kept static so getAppContext, the screen-size getters and the preference helpers work
        // without a Context argument; they depend on onCreate having run.
        mAppContext = MyApp.this;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
        AutoLayoutConifg.getInstance().useDeviceSize();
        SharedUtil.init(mAppContext);
        initAliBaiChuan();
        // Binds CustomerView to the conversation fragment UI pointcut so the IM library uses it
        // for that screen.
        AdviceBinder.bindAdvice(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT, CustomerView.class);
        JPushInterface.init(this);
        JPushInterface.setDebugMode(true);
    }

    private void initAliBaiChuan() {
        SysUtil.setApplication(this);
        // This Application is also created in the IM library's TCMS service process; returning
        // early keeps the rest of the IM setup out of it.
        if (SysUtil.isTCMSServiceProcess(this)) {//判断是否TCMS服务进程，如果是返回，不初始化APP
            return;
        }
        if (SysUtil.isMainProcess()) {//只在主进程初始化
            YWAPI.init(this, "YOUR_BAICHUAN_APP_KEY");
        }
    }

    public static int getShoppingCartCount() {
        return mShoppingCartCount;
    }

    public static void setShoppingCartCount(int shoppingCartCount) {
        mShoppingCartCount = shoppingCartCount;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate, so classes in them can load when
        // onCreate runs.
        MultiDex.install(this);
    }

    /**
     * 当前时间与活动时间对比，判断是否在活动区间内
     *
     * @param actBean
     * @return
     */
    public static boolean isActStarted(ActBean actBean) {
        try {
            long startTime = actBean.getBeginTime();
            Calendar c_start = Calendar.getInstance();
            c_start.setTimeInMillis(startTime);

            long endTime = actBean.getEndTime();
            Calendar c_end = Calendar.getInstance();
            c_end.setTimeInMillis(endTime);

            Calendar c_current = Calendar.getInstance();
            // Both bounds are exclusive. With begin 1000 and end 2000 ms, now 1500 returns true
            // and now 2000 returns false. A null actBean throws, and the catch turns that into
            // false.
            if (c_start.before(c_current) && c_current.before(c_end)) {
                JLog.d("isBetwin:true");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        JLog.d("isBetwin:false");
        return false;
    }

    /**
     * mainactivity起动状态
     */
    private boolean mIsMainStart;

    /**
     * 得到mainactivity的起动状态
     *
     * @return mainactivity的起动状态
     */
    public boolean getMainStatus() {
        return mIsMainStart;
    }

    /**
     * 给mainactivity的起动状态赋值
     *
     * @param isMainStart mainactivity起动状态
     */
    public void setMainStatus(boolean isMainStart) {
        this.mIsMainStart = isMainStart;
    }

    public static Context getAppContext() {
        return mAppContext;
    }

    public static int getScreenHeight() {
        return JWindows.getDisplayMetrics(mAppContext).heightPixels;
    }

    public static int getScreenWidth() {
        return JWindows.getDisplayMetrics(mAppContext).widthPixels;
    }

    @SuppressWarnings("unchecked")
    public static String getUserToken() {
        String token;
        // Fast path when the in-memory user already has a token; otherwise the user is rebuilt
        // from the "USER" preferences.
        if (GlobalMember.getInstance().isLogin()) {
            token = GlobalMember.getInstance().getUserBean().getUserToken();
        } else {
            JSharedPreferenceUtil jSharedPreferenceUtil = new JSharedPreferenceUtil.Builder()
                    .build(mAppContext, "USER");
            try {
                UserBean user = new UserBean();
                jSharedPreferenceUtil.get(user);
                // Restoring through login also puts the user back into GlobalMember, saves it
                // again and signs into IM, so later calls take the fast path. A stored user
                // without a token is only put back in memory.
                if (!JString.isEmpty(user.getUserToken())) {
                    login(user);
                } else {
                    GlobalMember.getInstance().setUserBean(user);
                }
                token = user.getUserToken();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while reading the preferences yields an empty token instead of an
                // exception.
                token = "";
            }
        }
        return token;
    }

    public static void login(UserBean UserBean) {
        // A null user is ignored. The in-memory user is set before saving, so it stays logged in
        // even if saving or the IM login throws; that exception is only logged.
        if (UserBean != null) {
            GlobalMember.getInstance().setUserBean(UserBean);
            try {
                JSharedPreferenceUtil jSharedPreferenceUtil = new JSharedPreferenceUtil.Builder()
                        .build(getAppContext(), "USER");
                jSharedPreferenceUtil.save(UserBean);
                JLog.e("保存" + UserBean.getMobile());
                loginOpenIM(UserBean);
            } catch (Exception e) {
                JLog.e(e.toString());
                e.printStackTrace();
            }
        }
    }

    private static void loginOpenIM(UserBean userBean) throws Exception {
        String userId = userBean.getImUserId();
        String password = userBean.getImPassword();
        // Without an IM user id the IM login is skipped and mIMKit keeps its previous value.
        if (!JString.isEmpty(userId)) {
            mIMKit = (YWIMKit) YWAPI.getIMKitInstance(userId, "YOUR_BAICHUAN_APP_KEY");
            IYWLoginService loginService = mIMKit.getLoginService();
            YWLoginParam loginParam = YWLoginParam.createLoginParam(userId, password);
            loginService.login(loginParam, new IWxCallback() {
                @Override
                public void onSuccess(Object... arg0) {
                }

                @Override
                public void onProgress(int arg0) {
                }

                @Override
                public void onError(int arg0, final String description) {
                    // The toast is posted to the UI thread, so it does not depend on which thread
                    // delivers the error callback.
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JLog.d("登录客服系统失败");
                            JToast.show("登录客服系统失败");
                        }
                    });
                }
            });
        }
    }

    public static void logout() {
        // Only password, userToken, loginType and the IM credentials are removed from the stored
        // record; other saved fields stay. With the token gone, a user restored by getUserToken
        // still fails isLogin.
        GlobalMember.getInstance().setUserBean(null);
        if (mIMKit != null) {
            mIMKit.getLoginService().logout(new IWxCallback() {
                @Override
                public void onSuccess(Object... arg0) {
                }

                @Override
                public void onProgress(int arg0) {
                }

                @Override
                public void onError(int arg0, String description) {
                    JLog.d(description);
                }
            });
        }
        new JSharedPreferenceUtil.Builder().build(getAppContext(), "USER").remove("imUserId");
        new JSharedPreferenceUtil.Builder().build(getAppContext(), "USER").remove("imPassword");
        new JSharedPreferenceUtil.Builder().build(getAppContext(), "USER").remove("password");
        new JSharedPreferenceUtil.Builder().build(getAppContext(), "USER").remove("userToken");
        new JSharedPreferenceUtil.Builder().build(getAppContext(), "USER").remove("loginType");
    }
}
