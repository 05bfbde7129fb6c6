// Small working replacement of the OkGo HTTP library's callback base, written for this app.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/** Receives a request's outcome on the main thread; convertResponse runs on the network thread. */
public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    /** Called last, after onSuccess or onError. */
    public void onFinish() {
    }

    public void uploadProgress(Progress progress) {
    }
}
