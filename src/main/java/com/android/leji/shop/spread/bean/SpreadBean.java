/*
 * Holds a name and an image string, both read-only through getters.
 */
package com.android.leji.shop.spread.bean;

public class SpreadBean {
    private String name;
    private String img;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
