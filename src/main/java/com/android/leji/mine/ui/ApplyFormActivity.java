/*
 * Opens a web page whose address and toolbar title come from the "access_url" and "access_name"
 * intent extras. The WebView has JavaScript, DOM storage, database storage and file access turned
 * on, and caching turned off. getData can fetch a ctoken and reload the page with the token
 * appended to the URL. onDestroy takes the WebView down step by step before the activity itself is
 * destroyed.
 */
package com.android.leji.mine.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.mine.bean.Ctoken;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.MyWebChromeClient;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

public class ApplyFormActivity extends BaseActivity {


    /**
     * Starts empty and is replaced by the intent extra in onCreate. getData appends the token to
     * it, so each call makes the stored URL longer.
     */
    private String mUrl = "";
    private String title = "",mCtoken;
    @BindView(R.id.apply_form_layout)
    LinearLayout mLayout;
    @BindView(R.id.web_view)
    WebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_apply_form);
        mUrl = getIntent().getStringExtra("access_url");
        title = getIntent().getStringExtra("access_name");
        initToolBar(title);
        GlobalMember.getInstance().getUserBean().getId();

        WebSettings webSettings = mWebView.getSettings();
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.loadUrl(mUrl);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
        webSettings.setDomStorageEnabled(true); //设置DOM storage API是否可用
        webSettings.setDatabaseEnabled(true); //设置是否启用数据库存储API
    }

    /**
     * Posts an empty body to the ant verify code endpoint. On success the returned ctoken is
     * appended directly to mUrl with no separator, and the page is loaded again.
     */
    private void getData() {
        RetrofitUtils.getApi()
                .getAntVerifyCode(API.ANT_VERIFY_CODE, RetrofitUtils.getBody(null))
                .compose(RxUtil.<ResponseBean<Ctoken>>io())
                .compose(this.<ResponseBean<Ctoken>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<Ctoken>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<Ctoken> t) throws Throwable {
                        mCtoken=t.getData().getCtoken();
                        mUrl = mUrl + mCtoken;
                        mWebView.loadUrl(mUrl);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The WebView is first removed from its parent, then loading is stopped and JavaScript
        // switched off before history and views are cleared. Any error thrown by destroy is
        // swallowed so that super.onDestroy still runs.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }
        }
        super.onDestroy();
    }
}
