// Small working replacement of the okhttputils library's PostFormBuilder, written for this app.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.FormBody;
import okhttp3.Request;

/** Builds a POST of form fields. */
public class PostFormBuilder {

    private String mUrl;
    private final FormBody.Builder mForm = new FormBody.Builder();

    public PostFormBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        mForm.add(key, value == null ? "" : value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(mUrl).post(mForm.build()).build());
    }
}
