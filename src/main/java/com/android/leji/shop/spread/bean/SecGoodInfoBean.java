/*
 * Carries one goods record and its store's contact details as two nested value groups,
 * SecGoodsInfo and StoreInfoBean, reached through the outer object's two getters. Every field is
 * private and none has a setter or constructor. Values can only be placed by code that writes
 * private fields directly, such as reflection; otherwise they stay at Java defaults (null, 0,
 * 0.0). Getters return the stored references as they are, so a caller who changes a returned list
 * changes the bean.
 */
package com.android.leji.shop.spread.bean;

import java.util.List;

public class SecGoodInfoBean {
    /**
     * Either nested group is null when nothing filled it, so callers must check it before reading
     * its fields.
     */
    private SecGoodsInfo secGoodsInfo;
    private StoreInfoBean storeInfo;

    public SecGoodsInfo getSecGoodsInfo() {
        return secGoodsInfo;
    }

    public StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    public static class SecGoodsInfo {
        private long id;
        private long goodsId;
        private long goodsSkuId;
        private String goodsName;
        private String goodsDesc;
        /**
         * Both lists are null rather than empty when nothing filled them.
         */
        private List<String> goodsImageList;
        private List<String> goodsBodyList;
        private double goodsPrice;
        private double price;
        private int goodsAntValue;
        private String goodsFreight;
        private int goodsSaleNum;
        private int goodsEvaluateNum;
        private long beginTime;
        private long endTime;
        private int state;

        public long getId() {
            return id;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public long getGoodsSkuId() {
            return goodsSkuId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public List<String> getGoodsImageList() {
            return goodsImageList;
        }

        public List<String> getGoodsBodyList() {
            return goodsBodyList;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public double getPrice() {
            return price;
        }

        public int getGoodsAntValue() {
            return goodsAntValue;
        }

        public String getGoodsFreight() {
            return goodsFreight;
        }

        public int getGoodsSaleNum() {
            return goodsSaleNum;
        }

        public int getGoodsEvaluateNum() {
            return goodsEvaluateNum;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getState() {
            return state;
        }
    }

    /**
     * Its id is a String, unlike the long ids in SecGoodsInfo.
     */
    public static class StoreInfoBean {
        private String id;
        private String phone;
        private String imUserId;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getImUserId() {
            return imUserId;
        }
    }
}
