/*
 * Write-only banner payload: type, image, goods id and web URL can be set but not read back
 * through this class.
 */
package com.android.leji.shop.editshop.bean;

public class BannerBean {
    private int bannerType;
    private String bannerImage;
    private long goodsId;
    private String webUrl;

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
