/*
 * One search result with the same int id, name, description, image and double amount shape as
 * ReGoodsMoreBean; getters only, and the class itself never assigns a field.
 */
package com.android.leji.resellinggoods.bean;

public class ReGoodsSearchReaultListBean {
    private int id;
    private String name;
    private String description;
    private String image;
    private double amount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public double getAmount() {
        return amount;
    }
}
