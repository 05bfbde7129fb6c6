// Small working replacement of the okhttputils library's RequestCall, written for this app.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** Sends a built request; the callback hears the outcome on the main thread. */
public class RequestCall {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Request mRequest;

    public RequestCall(Request request) {
        mRequest = request;
    }

    /**
     * Every callback here gets id 0, since these builders have no id(); there is also no onBefore
     * or onAfter hook, which the okhttputils Callback has and its RequestCall calls around each
     * request.
     */
    public <T> void execute(final Callback<T> callback) {
        final int id = 0;
        OkHttpUtils.getClient().newCall(mRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, call, e, id);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        throw new IOException("Canceled!");
                    }
                    if (!callback.validateReponse(response, id)) {
                        throw new IOException("request failed, response code is: " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    fail(callback, call, e, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void fail(final Callback<?> callback, final Call call, final Exception e, final int id) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
