// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; login and logout of the IM account.
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;

public interface IYWLoginService {

    void login(YWLoginParam param, IWxCallback callback);

    void logout(IWxCallback callback);
}
