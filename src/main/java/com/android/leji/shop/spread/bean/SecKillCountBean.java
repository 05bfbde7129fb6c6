/*
 * Holds one record of a user name, a time string, and an order with its id, number, shipping
 * channel and shipping code. All are read-only through getters and stay unset unless written
 * directly.
 */
package com.android.leji.shop.spread.bean;

public class SecKillCountBean {
    private String userName;
    private String timeStr;
    private String orderSn;
    private long orderId;
    private String shippingChannel;
    private String shippingCode;

    public String getUserName() {
        return userName;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getShippingChannel() {
        return shippingChannel;
    }

    public String getShippingCode() {
        return shippingCode;
    }
}
