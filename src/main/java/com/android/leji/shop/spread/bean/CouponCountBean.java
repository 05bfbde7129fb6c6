/*
 * Holds one coupon record with a nickname, an order reference, shipping details and two
 * timestamps. Besides plain accessors it adds getGetDateStr and getUseDateStr, which turn the raw
 * timestamps into display dates.
 */
package com.android.leji.shop.spread.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponCountBean {
    private String nickname;
    /**
     * getDate and useDate are epoch milliseconds, as passed to new Date(long); 0 means the epoch
     * itself.
     */
    private long getDate;
    private String orderCode;
    private long orderId;
    private long useDate;
    private String shippingChannel;
    private String shippingCode;

    public String getShippingChannel() {
        return shippingChannel;
    }

    public void setShippingChannel(String shippingChannel) {
        this.shippingChannel = shippingChannel;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public long getUseDate() {
        return useDate;
    }

    public void setUseDate(long useDate) {
        this.useDate = useDate;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public long getGetDate() {
        return getDate;
    }

    public void setGetDate(long getDate) {
        this.getDate = getDate;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Formats getDate as yyyy-MM-dd in the default time zone. A value of 0 yields 1970-01-01 when
     * that zone is UTC. A new SimpleDateFormat is built on each call, so no formatter state is
     * shared between threads.
     */
    public String getGetDateStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(getDate));
    }

    /**
     * Same formatting applied to useDate; an unset useDate of 0 still prints an epoch date rather
     * than an empty string.
     */
    public String getUseDateStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(useDate));
    }
}
