/*
 * Holds a goods detail view in two blocks. GoodsInfo carries the item's text, images, prices,
 * sales and comment counts, specs and favorite state. StoreInfo carries the seller's store and
 * member details. All fields are read-only except the favorite state, which is stored as an int
 * and exposed as a boolean through isFavorite.
 */
package com.android.leji.mall.bean;

import java.util.List;

public class GoodsInfoBean {
    private GoodsInfo goodsInfo;
    private StoreInfo storeInfo;

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public static class GoodsInfo {
        private String id;
        private String name;
        private String desc;
        private String image;
        private int type;
        private List<String> imageList;
        private List<String> bodyList;
        /**
         * Prices are doubles here, while EditGoodsInfoBean.Goods stores amount and the tier prices
         * as ints.
         */
        private double amount;
        private double antValue;
        private double masterPrice;
        private double tutorPrice;
        private double childShopPrice;
        /**
         * freight is text here, while PreOrderBean holds it as a double, so arithmetic on it needs
         * parsing first.
         */
        private String freight;
        private String cityName;
        private int saleNum;
        private int commentNum;
        /**
         * This is the owner's IM user id; StoreInfo holds its own imUserId in a separate field.
         */
        private String ownerImUserId;
        private int hasFavorite;
        private List<SpecBean> skuList;

        /**
         * Only exactly 1 counts as a favorite; 0, 2 or -1 all give false.
         */
        public boolean isFavorite() {
            return hasFavorite == 1;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public List<String> getBodyList() {
            return bodyList;
        }

        public double getAmount() {
            return amount;
        }

        public double getAntValue() {
            return antValue;
        }

        public double getMasterPrice() {
            return masterPrice;
        }

        public double getTutorPrice() {
            return tutorPrice;
        }

        public double getChildShopPrice() {
            return childShopPrice;
        }

        public String getFreight() {
            return freight;
        }

        public String getCityName() {
            return cityName;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getOwnerImUserId() {
            return ownerImUserId;
        }

        /**
         * Takes the raw int, so setHasFavorite(1) makes isFavorite() true, and any other value
         * makes it false.
         */
        public void setHasFavorite(int hasFavorite) {
            this.hasFavorite = hasFavorite;
        }

        public List<SpecBean> getSkuList() {
            return skuList;
        }
    }

    /**
     * This type is separate from ShopInfoBean.StoreInfo: it uses storeId rather than id and adds
     * IM, member and grade fields.
     */
    public static class StoreInfo {
        private String storeId;
        private String storeName;
        private String logo;
        private String phone;
        private String imUserId;
        private String memberName;
        private String gradeName;
        private String avater;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getLogo() {
            return logo;
        }

        public String getPhone() {
            return phone;
        }

        public String getImUserId() {
            return imUserId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getAvater() {
            return avater;
        }
    }
}
