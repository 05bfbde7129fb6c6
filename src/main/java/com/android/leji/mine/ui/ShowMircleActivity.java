/*
 * Displays a web page, with JavaScript enabled, whose URL is passed in the launching intent.
 */
package com.android.leji.mine.ui;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

public class ShowMircleActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView mWebView;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_show_mircle);
        // The extra keyed "id" carries the URL itself; a missing extra leaves url null before
        // loadUrl.
        url = getIntent().getStringExtra("id");
        initView();

    }

    private void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(url);
    }
}
