/*
 * Holds the name and image of one mall class entry, both read-only.
 */
package com.android.leji.mall.bean;

public class MallClassItemBean {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
