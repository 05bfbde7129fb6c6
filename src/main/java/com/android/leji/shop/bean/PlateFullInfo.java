/*
 * Holds one plate: its id, name, image and show type, plus the goods shown under it, each with an
 * id, name, image and two prices. The plate's own fields have getters and setters, but the nested
 * goods entries have only getters, so nothing in this class writes them.
 */
package com.android.leji.shop.bean;

import java.util.List;

public class PlateFullInfo {
    private long plantId;
    private String plantName;
    private String image;
    private int showType;
    /**
     * Kept exactly as given: the setter stores the caller's list and the getter returns that same
     * reference, so edits through either side are shared. It is null until set.
     */
    private List<GoodsListBean> goodsList;

    public long getPlantId() {
        return plantId;
    }

    public void setPlantId(long plantId) {
        this.plantId = plantId;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public static class GoodsListBean {
        private long goodsId;
        private String goodsName;
        private String goodsImage;
        private double goodsPrice;
        private double goodsMasterPrice;

        public long getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public double getGoodsMasterPrice() {
            return goodsMasterPrice;
        }
    }
}
