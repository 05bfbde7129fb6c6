/*
 * Describes one mall banner with an int type, a long goods id, an image and a web URL, all
 * read-only.
 */
package com.android.leji.mall.bean;

public class MallBannerBean {
    private int type;
    private long goodsId;
    private String image;
    private String webUrl;

    public int getType() {
        return type;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getImage() {
        return image;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
