/*
 * Holds a single banner image string, exposed read-only.
 */
package com.android.leji.shop.bean;

public class StoreHomeBannerBean {
    private String image;

    public String getImage() {
        return image;
    }
}
