/*
 * Describes one goods item with an amount, an antValue and an int type code. join is its only
 * mutable field; it is changed through setJoin and is false until set.
 */
package com.android.leji.shop.bean;

public class GoodSourceByTopBean {
    private long id;
    private String name;
    private String image;
    private double amount;
    private int antValue;
    private int type;
    private boolean join;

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

    public int getType() {
        return type;
    }

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }
}
