/*
 * Holds pre-order data: the order type, total price, freight, integral, store count, the user's
 * default address, the coupons and the goods lines. Each PreOrderGoods line carries cart, goods,
 * SKU and store ids, a name, an image, a price, a profile value, a quantity and spec value names.
 * All fields are read-only.
 */
package com.android.leji.mall.bean;

import java.util.List;

public class PreOrderBean {
    private int type;
    /**
     * totalPrice and freight are separate doubles, and nothing here adds them together.
     */
    private double totalPrice;
    private double freight;
    private double integral;
    private int storeNum;
    /**
     * This field is null until populated, so a caller must handle the case of no default address.
     */
    private UserAddress userDefaultAddress;
    /**
     * UsedCoupon is Parcelable, so individual coupons from this list can travel in a Bundle.
     */
    private List<UsedCoupon> coupons;
    private List<PreOrderGoods> preOrderGoodsList;

    public int getType() {
        return type;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getFreight() {
        return freight;
    }

    public double getIntegral() {
        return integral;
    }

    public int getStoreNum() {
        return storeNum;
    }

    public UserAddress getUserDefaultAddress() {
        return userDefaultAddress;
    }

    public List<UsedCoupon> getCoupons() {
        return coupons;
    }

    public List<PreOrderGoods> getPreOrderGoodsList() {
        return preOrderGoodsList;
    }

    public static class PreOrderGoods {
        private String cartId;
        private String goodsId;
        private String goodsSkuId;
        private String storeId;
        private String goodsName;
        private String goodsImage;
        private double goodsPrice;
        private double profile;
        /**
         * num is an int quantity. A line cost derived as goodsPrice * num would be, for example,
         * 12.5 * 2 = 25.0.
         */
        private int num;
        private List<Spec> spec;

        public String getCartId() {
            return cartId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsSkuId() {
            return goodsSkuId;
        }

        public String getStoreId() {
            return storeId;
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

        public double getProfile() {
            return profile;
        }

        public int getNum() {
            return num;
        }

        public List<Spec> getSpec() {
            return spec;
        }

        /**
         * Spec has the same shape as GoodsSpecBean, one valueName, but is a distinct type, so a
         * list of one cannot be assigned to a list of the other.
         */
        public static class Spec {
            private String valueName;

            public String getValueName() {
                return valueName;
            }
        }
    }
}
