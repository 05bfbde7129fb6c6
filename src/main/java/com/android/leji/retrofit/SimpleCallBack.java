/*
 * Implements all four Observer callbacks as empty methods, so a subclass overrides only what it
 * needs. Anything not overridden, including errors, is ignored.
 */
package com.android.leji.retrofit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 只需覆写用到的回调
 */
public class SimpleCallBack<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
