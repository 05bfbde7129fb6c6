/*
 * Summarises one customer by id, name, avatar, buyCount, recencyDay and totalPrice, all read-only.
 * The id is a long, the same type as the customer id ClientDetailViewPagerAdapter takes.
 */
package com.android.leji.shop.bean;

public class ClientAllBean {
    private long id;
    private String username;
    private String avatar;
    private int buyCount;
    private int recencyDay;
    private double totalPrice;

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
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
