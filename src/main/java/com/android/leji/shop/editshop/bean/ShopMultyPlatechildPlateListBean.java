/*
 * Read-only child plate entry holding an id, a name and an image.
 */
package com.android.leji.shop.editshop.bean;

public class ShopMultyPlatechildPlateListBean {
    private long id;
    private String name;
    private String image;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
