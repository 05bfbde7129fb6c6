/*
 * Extends ResponseBean with four independent lists of AdInfoBean. Each list is held by reference,
 * is null until set, and is read or replaced only through its own getter and setter.
 */
package com.android.leji.mall.bean;

import com.android.leji.retrofit.ResponseBean;

import java.util.List;

public class MallAdBean extends ResponseBean{

    /**
     * shopAdList4 and shopAdList5 share an element type but are separate fields; nothing merges
     * them, so a caller must pick the right getter.
     */
    private List<AdInfoBean> shopAdList4;
    private List<AdInfoBean> shopAdList5;
    private List<AdInfoBean> shopAdTopList;//顶部窗口
    private List<AdInfoBean> shopAdBottomList;//底部窗口

    public List<AdInfoBean> getShopAdList4() {
        return shopAdList4;
    }

    public void setShopAdList4(List<AdInfoBean> shopAdList4) {
        this.shopAdList4 = shopAdList4;
    }

    public List<AdInfoBean> getShopAdList5() {
        return shopAdList5;
    }

    public void setShopAdList5(List<AdInfoBean> shopAdList5) {
        this.shopAdList5 = shopAdList5;
    }

    public List<AdInfoBean> getShopAdTopList() {
        return shopAdTopList;
    }

    public void setShopAdTopList(List<AdInfoBean> shopAdTopList) {
        this.shopAdTopList = shopAdTopList;
    }

    public List<AdInfoBean> getShopAdBottomList() {
        return shopAdBottomList;
    }

    public void setShopAdBottomList(List<AdInfoBean> shopAdBottomList) {
        this.shopAdBottomList = shopAdBottomList;
    }
}
