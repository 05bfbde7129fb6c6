/*
 * Holds one record of a red-packet draw: the user name, a time string, the prize type, and the
 * coupon title, goods name and integral count that describe the prize. All fields are read-only.
 */
package com.android.leji.shop.spread.bean;

public class RedCountRecordBean {
    private String username;
    private String timeStr;
    private int prizeType;
    private String couponTitle;
    private String goodsName;
    private int integralNum;

    public String getUsername() {
        return username;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getIntegralNum() {
        return integralNum;
    }
}
