/*
 * Holds a list of banner entries, each with an image, an integer jump type and a jump URL, all
 * read-only.
 */
package com.android.leji.mall.bean;

import java.util.List;

public class BannerListBean {
    /**
     * This field has no initializer, so it stays null unless populated; check it before iterating.
     */
    private List<BannerList> bannerList;

    public List<BannerList> getBannerList() {
        return bannerList;
    }

    public static class BannerList {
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
}
