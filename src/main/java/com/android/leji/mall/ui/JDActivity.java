/*
 * Opens a URL, with an optional title, in the app's shared web-page screen, launched as
 * JDActivity.
 */
package com.android.leji.mall.ui;

import android.content.Context;

import com.android.leji.app.CommonWebActivity;

/**
 * 首页活动网页(大转盘、红包雨、广告链接): 在应用内的网页页面打开.
 */
public class JDActivity extends CommonWebActivity {

    public static void launch(Context context, String url, String title) {
        context.startActivity(webIntent(context, JDActivity.class, url, title));
    }

    /**
     * Passes an empty title when the caller supplies none.
     */
    public static void launch(Context context, String url) {
        launch(context, url, "");
    }
}
