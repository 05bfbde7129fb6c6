/*
 * Holds one advertisement entry with an image URL, a jump type and a jump URL, all read-only
 * strings.
 */
package com.android.leji.mall.bean;

public class AdInfoBean {
    private String imageUrl;
    private String jumpType;
    private String jumpUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
