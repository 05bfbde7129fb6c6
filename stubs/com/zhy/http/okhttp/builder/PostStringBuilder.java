// Small working replacement of the okhttputils library's PostStringBuilder, written for this app.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Builds a POST whose body is one string (JSON, for this app) of the given media type. */
public class PostStringBuilder {

    private String mUrl;
    private String mContent = "";
    private MediaType mMediaType = MediaType.parse("text/plain;charset=utf-8");

    public PostStringBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public PostStringBuilder content(String content) {
        mContent = content == null ? "" : content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        mMediaType = mediaType;
        return this;
    }

    public RequestCall build() {
        RequestBody body = RequestBody.create(mMediaType, mContent);
        return new RequestCall(new Request.Builder().url(mUrl).post(body).build());
    }
}
