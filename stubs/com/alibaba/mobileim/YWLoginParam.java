// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; the account a login is for.
package com.alibaba.mobileim;

public class YWLoginParam {

    private final String mUserId;

    private YWLoginParam(String userId) {
        mUserId = userId;
    }

    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam(userId);
    }
}
