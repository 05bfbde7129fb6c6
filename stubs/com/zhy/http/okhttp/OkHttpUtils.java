// Small working replacement of the okhttputils library, written for this app.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

/** Entry point: request builders over the OkHttpClient given to initClient. */
public class OkHttpUtils {

    private static OkHttpClient sClient;

    public static synchronized OkHttpClient initClient(OkHttpClient client) {
        sClient = client;
        return sClient;
    }

    public static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }
}
