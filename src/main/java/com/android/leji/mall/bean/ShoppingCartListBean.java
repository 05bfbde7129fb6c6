/*
 * Wraps the shopping cart as a list of ShoppingCartBean lines. Each line holds cart, goods, SKU
 * and store ids, a name, an image, a goods price, an amount, a quantity, goods type, gift goods
 * and gift grade codes, and GoodsSpecBean spec values. The quantity is the only field callers can
 * change.
 */
package com.android.leji.mall.bean;

import java.util.List;

public class ShoppingCartListBean {
    /**
     * This list has no initializer, so it stays null unless populated; check it before iterating.
     */
    private List<ShoppingCartBean> shoppingCartList;

    public List<ShoppingCartBean> getShoppingCartList() {
        return shoppingCartList;
    }

    public static class ShoppingCartBean {
        private String cartId;
        private String goodsId;
        private String goodsSkuId;
        private String storeId;
        private String goodsName;
        private String goodsImage;
        /**
         * goodsPrice and amount are separate doubles; nothing here computes one from the other or
         * from num.
         */
        private double goodsPrice;
        private double amount;
        private int num;
        private int goodsType;
        /**
         * giftGoods and giftGrade are int codes whose values this class does not interpret.
         */
        private int giftGoods;
        private int giftGrade;
        private List<GoodsSpecBean> spec;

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

        public double getAmount() {
            return amount;
        }

        public int getNum() {
            return num;
        }

        /**
         * Stores any int as given, including 0 or negative values, so the caller decides the
         * allowed range.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getGiftGoods() {
            return giftGoods;
        }

        public int getGiftGrade() {
            return giftGrade;
        }

        public List<GoodsSpecBean> getSpec() {
            return spec;
        }
    }
}
