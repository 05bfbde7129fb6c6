/*
 * Describes one goods item with an amount, an antValue, a seller count, storage and an int state,
 * all read-only. No constant in this class names the state values.
 */
package com.android.leji.shop.bean;

public class LeaderTermSettingsBean {
    private long id;
    private String name;
    private String image;
    private double amount;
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
