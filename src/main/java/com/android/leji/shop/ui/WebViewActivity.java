package com.android.leji.shop.ui;

import android.content.Context;

import com.android.leji.mine.ui.ShowMircleActivity;

/**
 * Web page of a shared-mall banner: the web screen of ShowMircleActivity, which reads the url
 * from the "id" extra.
 */
public class WebViewActivity extends ShowMircleActivity {

    public static void launch(Context context, String url) {
        launch(context, WebViewActivity.class, url);
    }
}
