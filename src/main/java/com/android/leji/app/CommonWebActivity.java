/*
 * Reuses ShowMircleActivity's web page setup, then reads a title extra for the window title and
 * toolbar, turns on DOM storage and installs a plain WebViewClient. A plain WebViewClient makes
 * links inside the page load in this WebView instead of being handed to another app. launch and
 * webIntent put the address under the inherited EXTRA_STR_ID key and the title under "title".
 */
package com.android.leji.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.leji.R;
import com.android.leji.mine.ui.ShowMircleActivity;

/**
 * 网页页面(协议等): 沿用 ShowMircleActivity 的 WebView(地址在 extra "id"), 加上标题, 页内链接在本页打开.
 */
public class CommonWebActivity extends ShowMircleActivity {

    private static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
        initToolBar(title);
        WebView webView = findViewById(R.id.web);
        // The WebView lookup can return null if the inherited layout has no view with this id, so
        // the settings are skipped in that case.
        if (webView != null) {
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient());
        }
    }

    public static void launch(Context context, String url, String title) {
        context.startActivity(webIntent(context, CommonWebActivity.class, url, title));
    }

    /**
     * The class parameter lets subclasses build an intent for themselves that carries the same two
     * extras.
     */
    protected static Intent webIntent(Context context, Class<? extends CommonWebActivity> clazz, String url, String title) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(EXTRA_STR_ID, url);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }
}
