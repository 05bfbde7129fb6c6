/*
 * Read-only goodsId and image pair; nothing here sets the fields.
 */
package com.android.leji.resellinggoods.bean;

public class ReGoodsBannerBean {
    private int goodsId;
    private String image;

    public int getGoodsId() {
        return goodsId;
    }

    public String getImage() {
        return image;
    }
}
