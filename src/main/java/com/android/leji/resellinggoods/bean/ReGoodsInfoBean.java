/*
 * Groups a goods detail reply into three parts: a goods record with its price, images, counts and
 * sku list, a store record with storeId, phone and imUserId, and a list of body strings. Nested
 * static classes keep each part's shape; data is read through getters, and only hasFavorite can be
 * changed after filling, so a caller can update the favorite state in place.
 */
package com.android.leji.resellinggoods.bean;

import java.util.List;

public class ReGoodsInfoBean {
    private QueryGoodsResponseBean queryGoodsResponse;
    private StoreBean store;
    private List<String> bodyList;

    public QueryGoodsResponseBean getQueryGoodsResponse() {
        return queryGoodsResponse;
    }

    public StoreBean getStore() {
        return store;
    }

    public List<String> getBodyList() {
        return bodyList;
    }

    /**
     * Goods record: amount is a double, freight and commentCount are kept as strings, and
     * ownerUserId is a long.
     */
    public static class QueryGoodsResponseBean {
        private int id;
        private String name;
        private String description;
        private String image;
        private List<String> imgList;
        private double amount;
        private String freight;
        private int sellerNum;
        /**
         * sellerNum and virtualSellerNum are separate counts; nothing here adds them.
         */
        private int virtualSellerNum;
        private String commentCount;
        private long ownerUserId;
        /**
         * hasFavorite is an int flag, not a boolean, and is the only field with a setter.
         */
        private int hasFavorite;
        private List<SkusBean> skus;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public double getAmount() {
            return amount;
        }

        public String getFreight() {
            return freight;
        }

        public int getSellerNum() {
            return sellerNum;
        }

        public int getVirtualSellerNum() {
            return virtualSellerNum;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public long getOwnerUserId() {
            return ownerUserId;
        }

        public int getHasFavorite() {
            return hasFavorite;
        }

        public void setHasFavorite(int hasFavorite) {
            this.hasFavorite = hasFavorite;
        }

        public List<SkusBean> getSkus() {
            return skus;
        }

        /**
         * One sku: its id, spec text and its own double amount beside the goods-level amount.
         */
        public static class SkusBean {
            private int id;
            private String spec;
            private double amount;

            public int getId() {
                return id;
            }

            public String getSpec() {
                return spec;
            }

            public double getAmount() {
                return amount;
            }
        }
    }

    /**
     * storeId is a string here while the goods id is an int.
     */
    public static class StoreBean {
        private String storeId;
        private String phone;
        private String imUserId;

        public String getStoreId() {
            return storeId;
        }

        public String getPhone() {
            return phone;
        }

        public String getImUserId() {
            return imUserId;
        }
    }
}
