/*
 * One integral entry tied to an order: action, buyer, goods, order number and creation time as
 * text, with the integral as a double.
 */
package com.android.leji.mine.bean;

public class IntegralListBean {
    private String actionName;
    private String buyerName;
    private String createTime;
    private String goodsName;
    private double integral;
    /**
     * Kept as a String, unlike integral, so any arithmetic on it needs parsing first.
     */
    private String orderAmount;
    private String orderSn;

    public String getActionName() {
        return actionName;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getIntegral() {
        return integral;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderSn() {
        return orderSn;
    }
}
