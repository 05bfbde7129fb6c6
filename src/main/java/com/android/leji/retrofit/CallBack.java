/*
 * Base RxJava Observer for requests whose result is a ResponseBean. onNext sends a successful body
 * to the subclass's onNextResponse and a not-logged-in body to OfflineActivity. Any other failed
 * body goes to onErrorResponse with the server's message. onError turns transport and HTTP
 * failures into user-facing messages. onFinishResponse runs after onError or onComplete, because
 * Rx ends a stream with exactly one of the two.
 */
package com.android.leji.retrofit;

import android.content.Context;
import android.content.Intent;

import com.android.common.JLog;
import com.android.common.JString;
import com.android.common.JToast;
import com.android.leji.app.MyApp;
import com.android.leji.app.OfflineActivity;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public abstract class CallBack<T extends ResponseBean> implements Observer<T> {

    public abstract void onNextResponse(@NonNull T data) throws Throwable;

    public void onFinishResponse() {

    }

    /**
     * By default the error message is shown as a toast. Subclasses override this to handle errors
     * differently.
     */
    public void onErrorResponse(Throwable e) {
        JToast.show(e.getMessage());
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T data) {
        try {
            if (data.isSuccess()) {
                onNextResponse(data);
            } else if (data.isNoLogin()) {
                showLogout();
            } else {
                onErrorResponse(new Exception(data.getMessage()));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            JLog.e("解析异常-->okh" + e.getMessage());
            onErrorResponse(new Exception("数据异常"));
        }
    }
    /**
     * The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to start
     * OfflineActivity from it.
     */
    private void showLogout() {
        Context context = MyApp.getAppContext();
        Intent it = new Intent(context, OfflineActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }

    @Override
    public void onError(@NonNull Throwable e) {

        JLog.e("okh请求失败 -->" + e.getMessage());
        //网络问题，连接问题

        if ((e instanceof ConnectException) || (e instanceof SocketTimeoutException)
                || (e instanceof TimeoutException)) {

            onErrorResponse(new Exception("网络错误"));
        } else if (e instanceof HttpException) {
            // For HTTP errors, the error body is read as ResponseBean JSON. A blank message gives
            // "network error", code 0 gives a "server busy, try later" message, and any other code
            // shows the server's own message. Any exception while reading or parsing falls back to
            // "network error".
            ResponseBody body = ((HttpException) e).response().errorBody();

            try {
                String s = body.string();
                Gson gson = new Gson();
                ResponseBean responseBean = gson.fromJson(s, ResponseBean.class);

                if (JString.isBlank(responseBean.getMessage())) {
                    onErrorResponse(new Exception("网络错误"));
                } else {
                    if (responseBean.getCode() == 0) {
                        onErrorResponse(new Exception("服务器繁忙，请稍后重试"));
                    } else {
                        onErrorResponse(new Exception(responseBean.getMessage()));
                    }
                }
            } catch (Exception eee) {
                onErrorResponse(new Exception("网络错误"));
            }

        } else {
            onErrorResponse(new Exception("网络错误"));
        }
        // onFinishResponse must be called here because onComplete is never delivered after
        // onError.
        onFinishResponse();
    }

    @Override
    public void onComplete() {
        onFinishResponse();
    }
}
