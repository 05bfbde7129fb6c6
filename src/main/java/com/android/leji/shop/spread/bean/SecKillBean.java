/*
 * Holds one priced, stock-limited goods entry with a time window, read through getters. A checked
 * flag is the only value the code can change after the entry is filled. Begin and end times are
 * each kept as a long and as two string forms (beginTimeStr and beginTimeStr2, endTimeStr and
 * endTimeStr2). These are separate fields, and none is derived from another here.
 */
package com.android.leji.shop.spread.bean;

public class SecKillBean {
    private long id;
    private String goodsName;
    private String goodsImage;
    private double goodsPrice;
    private int goodsAntValue;
    private long goodsSkuId;
    private int goodsStock;
    private String newSpec;
    private double price;
    private int num;
    private int limitNum;
    private long beginTime;
    private long endTime;
    private String beginTimeStr;
    private String endTimeStr;
    private String beginTimeStr2;
    private String endTimeStr2;
    private int state;
    /**
     * Starts false and is the only field with a setter, so it can be toggled without touching any
     * other field.
     */
    private boolean checked;

    public long getId() {
        return id;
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

    public long getGoodsSkuId() {
        return goodsSkuId;
    }

    public int getGoodsStock() {
        return goodsStock;
    }

    public String getNewSpec() {
        return newSpec;
    }

    public double getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getBeginTimeStr2() {
        return beginTimeStr2;
    }

    public String getEndTimeStr2() {
        return endTimeStr2;
    }

    public int getState() {
        return state;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
