/*
 * Read-only sale entry pairing a goods name and image with a date held as text and a count.
 */
package com.android.leji.shop.bean;

public class SaleGoodBean {
    private String name;
    private String image;
    private String date;
    private int num;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    public int getNum() {
        return num;
    }
}
