/*
 * Describes one bindable goods item with an integer id, a name, a description, an image and two
 * double values, all read-only.
 */
package com.android.leji.mall.bean;

public class BindGoodsBean {
    private int id;
    private String name;
    private String desc;
    private String image;
    /**
     * Held as double, so sums of amounts can carry binary rounding error; format them before
     * display.
     */
    private double amount;
    private double antValue;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public double getAmount() {
        return amount;
    }

    public double getAntValue() {
        return antValue;
    }
}
