/*
 * Describes one package by id, name and image, with an antValue and two separate sales counts,
 * sellerNum and virtualSellerNum, all exposed only through getters.
 */
package com.android.leji.shop.bean;

public class PackageListBean {
    private long id;
    private String name;
    private String image;
    private int antValue;
    private int sellerNum;
    private int virtualSellerNum;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getAntValue() {
        return antValue;
    }

    public int getSellerNum() {
        return sellerNum;
    }

    public int getVirtualSellerNum() {
        return virtualSellerNum;
    }
}
