/*
 * Holds the pending WeChat payment's type and order id in process-wide static fields; -1 and null
 * mean nothing is set, as clear restores.
 */
package com.android.leji.wxapi;

/**
 * 微信支付的临时状态
 */


public class WechatPayUtils {
    private static int sType = -1;
    private static String sOrderId;

    public static void setPayment(int type, String orderId) {
        sType = type;
        sOrderId = orderId;
    }

    public static int getType() {
        return sType;
    }

    public static String getOrderId() {
        return sOrderId;
    }

    public static void clear() {
        sType = -1;
        sOrderId = null;
    }


}
