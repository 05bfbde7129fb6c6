/*
 * onCreate sets up the toolbar and a JavaScript-enabled WebView, then loads the URL taken from the
 * EXTRA_STR_ID extra. If that extra is missing, nothing is loaded and the page stays blank.
 */
package com.android.leji.mine.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

/**
 * 公告: shows the notice page whose address is the "id" extra.
 */
public class NoticeShowActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView mWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_notice_show);
        initToolBar("公告");
        mWeb.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWeb.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(EXTRA_STR_ID);
        if (url != null) {
            mWeb.loadUrl(url);
        }
    }
}
