/*
 * Mutable store-summary holder with no logic. Goods, order and user counts are ints, while the
 * unit price, ratio and the two yesterday price figures are Strings. Each field has a plain getter
 * and setter, so an unset count reads 0 and an unset text field reads null. Fields are read and
 * written independently; no count is derived from another.
 */
package com.android.leji.shop.bean;

public class StoreOtherBean {
    private int onlineGoodsNum;
    private int saleGoodsNum;
    private int yesterdayPayOrderNum;
    private int yesterdayRejectOrderNum;
    /**
     * The "mouth" prefix is spelled this way in both the fields and the accessors. Code that
     * refers to these members must match it exactly.
     */
    private int mouthPayOrderNum;
    private int mouthRejectOrderNum;
    private int yesterdayAddUserNum;
    private int userNum;
    /**
     * These two figures are kept as text rather than numbers. Callers must parse them before any
     * arithmetic and must treat null as never set.
     */
    private String userUnitPrice;
    private String userToLead;


    /**
     * The yesterday price fields are Strings, while the matching yesterday order counts above are
     * ints. The prices are shown as received, and any sum or comparison needs explicit parsing by
     * the caller.
     */
    private String yesterdayPayPrice;
    private String yesterdayRejectPrice;

    public int getOnlineGoodsNum() {
        return onlineGoodsNum;
    }

    public void setOnlineGoodsNum(int onlineGoodsNum) {
        this.onlineGoodsNum = onlineGoodsNum;
    }

    public int getSaleGoodsNum() {
        return saleGoodsNum;
    }

    public void setSaleGoodsNum(int saleGoodsNum) {
        this.saleGoodsNum = saleGoodsNum;
    }

    public int getYesterdayPayOrderNum() {
        return yesterdayPayOrderNum;
    }

    public void setYesterdayPayOrderNum(int yesterdayPayOrderNum) {
        this.yesterdayPayOrderNum = yesterdayPayOrderNum;
    }

    public int getYesterdayRejectOrderNum() {
        return yesterdayRejectOrderNum;
    }

    public void setYesterdayRejectOrderNum(int yesterdayRejectOrderNum) {
        this.yesterdayRejectOrderNum = yesterdayRejectOrderNum;
    }

    public int getMouthPayOrderNum() {
        return mouthPayOrderNum;
    }

    public void setMouthPayOrderNum(int mouthPayOrderNum) {
        this.mouthPayOrderNum = mouthPayOrderNum;
    }

    public int getMouthRejectOrderNum() {
        return mouthRejectOrderNum;
    }

    public void setMouthRejectOrderNum(int mouthRejectOrderNum) {
        this.mouthRejectOrderNum = mouthRejectOrderNum;
    }

    public int getYesterdayAddUserNum() {
        return yesterdayAddUserNum;
    }

    public void setYesterdayAddUserNum(int yesterdayAddUserNum) {
        this.yesterdayAddUserNum = yesterdayAddUserNum;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public String getUserUnitPrice() {
        return userUnitPrice;
    }

    public void setUserUnitPrice(String userUnitPrice) {
        this.userUnitPrice = userUnitPrice;
    }

    public String getUserToLead() {
        return userToLead;
    }

    public void setUserToLead(String userToLead) {
        this.userToLead = userToLead;
    }

    public String getYesterdayPayPrice() {
        return yesterdayPayPrice;
    }

    public void setYesterdayPayPrice(String yesterdayPayPrice) {
        this.yesterdayPayPrice = yesterdayPayPrice;
    }

    public String getYesterdayRejectPrice() {
        return yesterdayRejectPrice;
    }

    public void setYesterdayRejectPrice(String yesterdayRejectPrice) {
        this.yesterdayRejectPrice = yesterdayRejectPrice;
    }
}
