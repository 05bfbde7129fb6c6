/*
 * Holds one coupon in a list: id, title, type, face price, minimum spend, amount issued and number
 * taken, start and end both as numbers and as display strings, and the share title, text, link and
 * image. checked is the only field with a setter, so it is the only value that can change after
 * the bean is filled.
 */
package com.android.leji.shop.spread.bean;

public class CouponBean {
    private long id;
    private String title;
    private int type;
    private double price;
    private double minPay;
    private int amount;
    private int getNum;
    private long beginTime;
    private long endTime;
    private String beginTimeStr;
    private String endTimeStr;
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;
    private String shareImage;
    /**
     * false until setChecked is called.
     */
    private boolean checked;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public double getPrice() {
        return price;
    }

    public double getMinPay() {
        return minPay;
    }

    public int getAmount() {
        return amount;
    }

    public int getGetNum() {
        return getNum;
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

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareImage() {
        return shareImage;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
