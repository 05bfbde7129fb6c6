/*
 * Compact goods entry for a list: id, name, image, price, ant value and type, all read-only. It
 * also carries a join flag that callers can set to change the entry in place.
 */
package com.android.leji.shop.bean;

public class SourceMoreBean {
    private long goodsId;
    private String goodsName;
    private String goodsImage;
    private double goodsPrice;
    private int goodsAntValue;
    private int goodsType;
    private boolean join;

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

    public int getGoodsAntValue() {
        return goodsAntValue;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }
}
