/*
 * Describes one order by code, state text, time string, money and its goods. OrderRecordAdapter
 * shows these fields and hands goodsList to a nested list.
 */
package com.android.leji.shop.bean;

import java.util.List;

public class OrderRecordData {
    private long id;
    private String orderCode;
    private String stateText;
    private String ctimeStr;
    private double money;
    /**
     * This field has no initializer, so it is null until assigned.
     */
    private List<OrderRecordBean> goodsList;

    public long getId() {
        return id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getStateText() {
        return stateText;
    }

    public String getCtimeStr() {
        return ctimeStr;
    }

    public double getMoney() {
        return money;
    }

    public List<OrderRecordBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Static nested class for one goods line, holding a name, a description, an image, a price and
     * a quantity, num.
     */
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
