/*
 * Read-only goods record: id, name, image, two prices as doubles, and integer counts for ant
 * value, sellers and storage plus a state code. It has no setters, so its values never change
 * through this class.
 */
package com.android.leji.shop.bean;

public class ProxyGoodsBean {
    private long id;
    private String name;
    private String image;
    private double amount;
    private double masterPrice;
    private int antValue;
    private int sellerNum;
    private int storage;
    private int state;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public double getAmount() {
        return amount;
    }

    public double getMasterPrice() {
        return masterPrice;
    }

    public int getAntValue() {
        return antValue;
    }

    public int getSellerNum() {
        return sellerNum;
    }

    public int getStorage() {
        return storage;
    }

    public int getState() {
        return state;
    }
}
