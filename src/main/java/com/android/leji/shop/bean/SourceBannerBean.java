/*
 * Read-only banner entry: an image, an integer jump type and a jump URL held as a string.
 */
package com.android.leji.shop.bean;

public class SourceBannerBean {
    private String image;
    private int jumpType;
    private String jumpUrl;

    public String getImage() {
        return image;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
