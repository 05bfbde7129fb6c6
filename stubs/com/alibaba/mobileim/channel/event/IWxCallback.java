// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; the result of an IM call.
package com.alibaba.mobileim.channel.event;

public interface IWxCallback {

    void onSuccess(Object... result);

    void onProgress(int progress);

    void onError(int code, String info);
}
