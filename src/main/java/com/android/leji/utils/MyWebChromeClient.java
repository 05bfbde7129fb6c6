package com.android.leji.utils;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.common.JToast;

/**
 * WebChromeClient of the in-app form pages: a page's JavaScript alert shows as the app's toast
 * instead of a dialog.
 */
public class MyWebChromeClient extends WebChromeClient {

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        JToast.show(message);
        result.confirm();
        return true;
    }
}
