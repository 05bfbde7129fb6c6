/*
 * Quiet counterpart of CallBack with the same success dispatch, but with no toast, no login
 * redirect and no error-body parsing. Every non-success body, including not-logged-in, goes to
 * onErrorResponse, which does nothing by default. onFinishResponse runs after error or completion.
 */
package com.android.leji.retrofit;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class SilentCallBack<T extends ResponseBean> implements Observer<T> {

    public abstract void onNextResponse(@NonNull T data) throws Throwable;

    public void onFinishResponse() {

    }

    public void onErrorResponse(Throwable e) {

    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T data) {
        try {
            if (data.isSuccess()) {
                onNextResponse(data);
            } else {
                onErrorResponse(new Exception(data.getMessage()));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            onErrorResponse(new Exception("数据异常"));
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Every transport or HTTP failure becomes the same generic "network error", followed by
        // onFinishResponse.
        onErrorResponse(new Exception("网络错误"));
        onFinishResponse();
    }

    @Override
    public void onComplete() {
        onFinishResponse();
    }
}
