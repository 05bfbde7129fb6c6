/*
 * Wraps one order string, exposed through a getter only.
 */
package com.android.leji.mall.bean;

public class AliPayInfoBean {
    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
