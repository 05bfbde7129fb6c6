/*
 * Wraps a list of plate entries, each with a string id, type, name, image, goods id and web URL,
 * all read-only.
 */
package com.android.leji.mall.bean;

import java.util.List;

public class PlantListBean {
    private List<PlateList> plateList;

    public List<PlateList> getPlateList() {
        return plateList;
    }

    public static class PlateList {
        private String id;
        /**
         * type and goodsId are strings here, while MallBannerBean keeps an int type and a long
         * goods id, so compare these as text.
         */
        private String type;
        private String name;
        private String image;
        private String goodsId;
        private String webUrl;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getWebUrl() {
            return webUrl;
        }
    }
}
