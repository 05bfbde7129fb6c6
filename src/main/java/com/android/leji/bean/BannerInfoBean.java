/*
 * Holds three strings, bannerImg, bannerHrefType and bannerHref, each with a getter and no setter.
 */
package com.android.leji.bean;

public class BannerInfoBean {
    private String bannerImg;
    private String bannerHrefType;
    private String bannerHref;

    public String getBannerImg() {
        return bannerImg;
    }

    public String getBannerHrefType() {
        return bannerHrefType;
    }

    public String getBannerHref() {
        return bannerHref;
    }
}
