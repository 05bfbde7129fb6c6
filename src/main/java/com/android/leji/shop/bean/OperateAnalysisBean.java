/*
 * Mutable holder for operating figures. The three counts are ints, and every rate, the payment
 * amount and the conversion figure are kept as Strings. No accessor parses, formats or checks a
 * value; each getter and setter reads or writes one field, so an unset int reads 0 and an unset
 * String reads null.
 */
package com.android.leji.shop.bean;

public class OperateAnalysisBean {

    private int viewUserNum;
    /**
     * The rate fields are text, not numbers. A caller that needs arithmetic or comparison must
     * parse them itself, and must handle null for a field that was never set.
     */
    private String viewUserAddRate;
    private int orderReceiveUserNum;
    private String orderReceiveUserAddRate;
    private String userToLeadRate;
    private int payOrderNum;
    private String payOrderAddRate;
    /**
     * The amount is a String while the matching order count above is an int. It is therefore shown
     * as received rather than formatted by this class.
     */
    private String payOrderAmount;
    private String payOrderAmountAddRate;
    /**
     * The conversion rate is also stored as text, with the same null and parsing rules as the
     * other rate fields.
     */
    private String orderConvertRate;

    public int getViewUserNum() {
        return viewUserNum;
    }

    public void setViewUserNum(int viewUserNum) {
        this.viewUserNum = viewUserNum;
    }

    public String getViewUserAddRate() {
        return viewUserAddRate;
    }

    public void setViewUserAddRate(String viewUserAddRate) {
        this.viewUserAddRate = viewUserAddRate;
    }

    public int getOrderReceiveUserNum() {
        return orderReceiveUserNum;
    }

    public void setOrderReceiveUserNum(int orderReceiveUserNum) {
        this.orderReceiveUserNum = orderReceiveUserNum;
    }

    public String getOrderReceiveUserAddRate() {
        return orderReceiveUserAddRate;
    }

    public void setOrderReceiveUserAddRate(String orderReceiveUserAddRate) {
        this.orderReceiveUserAddRate = orderReceiveUserAddRate;
    }

    public String getUserToLeadRate() {
        return userToLeadRate;
    }

    public void setUserToLeadRate(String userToLeadRate) {
        this.userToLeadRate = userToLeadRate;
    }

    public int getPayOrderNum() {
        return payOrderNum;
    }

    public void setPayOrderNum(int payOrderNum) {
        this.payOrderNum = payOrderNum;
    }

    public String getPayOrderAddRate() {
        return payOrderAddRate;
    }

    public void setPayOrderAddRate(String payOrderAddRate) {
        this.payOrderAddRate = payOrderAddRate;
    }

    public String getPayOrderAmount() {
        return payOrderAmount;
    }

    public void setPayOrderAmount(String payOrderAmount) {
        this.payOrderAmount = payOrderAmount;
    }

    public String getPayOrderAmountAddRate() {
        return payOrderAmountAddRate;
    }

    public void setPayOrderAmountAddRate(String payOrderAmountAddRate) {
        this.payOrderAmountAddRate = payOrderAmountAddRate;
    }

    public String getOrderConvertRate() {
        return orderConvertRate;
    }

    public void setOrderConvertRate(String orderConvertRate) {
        this.orderConvertRate = orderConvertRate;
    }
}
