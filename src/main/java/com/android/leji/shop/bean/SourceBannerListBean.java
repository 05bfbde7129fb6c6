/*
 * Wraps a single list of SourceBannerBean. The setter keeps the given reference and the getter
 * returns it unchanged, so the list is null until set.
 */
package com.android.leji.shop.bean;

import java.util.List;

public class SourceBannerListBean {
    private List<SourceBannerBean> bannerList;

    public List<SourceBannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<SourceBannerBean> bannerList) {
        this.bannerList = bannerList;
    }
}
