/*
 * Read-only holder of a banner entry's position, image, jump type and jump URL. No setter or
 * constructor here sets the fields.
 */
package com.android.leji.bean;

public class PlateBannerBean {
    private int position;
    private String image;
    private int jumpType;
    private String jumpUrl;

    public int getPosition() {
        return position;
    }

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
