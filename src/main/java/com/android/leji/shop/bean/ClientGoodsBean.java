/*
 * Describes one goods item with a long goodsId, a name, an image, a price and a buyCount, all
 * exposed only through getters.
 */
package com.android.leji.shop.bean;

public class ClientGoodsBean {
    private long goodsId;
    private String goodsName;
    private String goodsImg;
    private double price;
    private int buyCount;

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public double getPrice() {
        return price;
    }

    public int getBuyCount() {
        return buyCount;
    }
}
