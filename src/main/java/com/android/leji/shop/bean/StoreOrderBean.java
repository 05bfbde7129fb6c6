/*
 * Read-only order row: order code, creation time as text, amount as a double and a state label.
 */
package com.android.leji.shop.bean;

public class StoreOrderBean {
    private String orderCode;
    private String ctimeStr;
    private double money;
    private String stateText;

    public String getOrderCode() {
        return orderCode;
    }

    public String getCtimeStr() {
        return ctimeStr;
    }

    public double getMoney() {
        return money;
    }

    public String getStateText() {
        return stateText;
    }
}
