// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; it hands out one local kit per user.
package com.alibaba.mobileim;

import android.content.Context;

public class YWAPI {

    private static Context sContext;
    private static YWIMKit sKit;

    private YWAPI() {
    }

    public static void init(Context context, String appKey) {
        sContext = context.getApplicationContext();
    }

    /** The kit for this user; another user gets a new kit. */
    public static synchronized YWIMKit getIMKitInstance(String userId, String appKey) {
        if (sKit == null || !sKit.getUserId().equals(userId)) {
            sKit = new YWIMKit(sContext, userId);
        }
        return sKit;
    }

    static synchronized YWIMKit getCurrentKit() {
        return sKit;
    }
}
