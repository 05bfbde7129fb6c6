package com.android.leji.shop.bean;

public class OrderRecordData {
    public static class OrderRecordBean {
        private String goodsName;
        private String goodsDesc;
        private String goodsImg;
        private double price;
        private int num;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public double getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }
    }
}
