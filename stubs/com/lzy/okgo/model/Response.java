// Small working replacement of the OkGo HTTP library's Response model, written for this app.
package com.lzy.okgo.model;

/** The outcome of a request: the converted body on success, the failure otherwise. */
public class Response<T> {

    private final T mBody;
    private final Throwable mException;

    public Response(T body, Throwable exception) {
        mBody = body;
        mException = exception;
    }

    public T body() {
        return mBody;
    }

    public Throwable getException() {
        return mException;
    }
}
