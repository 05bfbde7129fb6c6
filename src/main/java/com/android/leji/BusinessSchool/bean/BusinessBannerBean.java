/*
 * Holds one banner entry, a type code, an article id, an image and a url, each read-only through
 * its getter.
 */
package com.android.leji.BusinessSchool.bean;

public class BusinessBannerBean {
    private int type;
    private int articleId;
    private String image;
    private String url;

    public int getType() {
        return type;
    }

    public int getArticleId() {
        return articleId;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
