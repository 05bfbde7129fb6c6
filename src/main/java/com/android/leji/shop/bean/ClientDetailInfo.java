/*
 * Holds one customer's name, mobile, avatar, gradeName, buyCount, recencyDay and totalPrice.
 * Unlike ClientAllBean it has no id field, so an instance cannot identify the customer by itself.
 */
package com.android.leji.shop.bean;

public class ClientDetailInfo {
    private String username;
    private String mobile;
    private String avatar;
    private String gradeName;
    private int buyCount;
    private int recencyDay;
    private double totalPrice;

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public int getRecencyDay() {
        return recencyDay;
    }

    public double getTotalPrice() {
        return totalPrice;
    }
}
