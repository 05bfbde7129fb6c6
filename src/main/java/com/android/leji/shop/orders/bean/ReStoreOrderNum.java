/*
 * Carries four order counts as int fields, each with a plain getter and setter, and each reads 0
 * until it is set.
 */
package com.android.leji.shop.orders.bean;

public class ReStoreOrderNum {

    /**
     * The field names use underscores and the accessors keep them, as in getNo_send, so accessor
     * names match the field names exactly.
     */
    private int no_send;
    private int no_pay;
    private int after_sale;
    private int has_send;

    public int getNo_send() {
        return no_send;
    }

    public void setNo_send(int no_send) {
        this.no_send = no_send;
    }

    public int getNo_pay() {
        return no_pay;
    }

    public void setNo_pay(int no_pay) {
        this.no_pay = no_pay;
    }

    public int getAfter_sale() {
        return after_sale;
    }

    public void setAfter_sale(int after_sale) {
        this.after_sale = after_sale;
    }

    public int getHas_send() {
        return has_send;
    }

    public void setHas_send(int has_send) {
        this.has_send = has_send;
    }
}
