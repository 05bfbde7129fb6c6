/*
 * Holds the result of creating an order: the order id, the order money and a hasChildren flag. The
 * id and the money can be overwritten through setters, but hasChildren is read-only.
 */
package com.android.leji.mall.bean;

public class CreateOrderResultBean {
    private String orderId;
    private double orderMoney;
    private boolean hasChildren;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }
}
