// Small working replacement of the okhttputils library's Callback, written for this app.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Hears one request: validateReponse and parseNetworkResponse run on the network thread (an
 * exception from either becomes onError); onResponse and onError run on the main thread.
 */
public abstract class Callback<T> {

    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
