/*
 * Pairs a day string with an int count, num.
 */
package com.android.leji.shop.bean;

public class OrderBaseBean {
    private String day;
    private int num;

    public String getDay() {
        return day;
    }

    public int getNum() {
        return num;
    }
}
