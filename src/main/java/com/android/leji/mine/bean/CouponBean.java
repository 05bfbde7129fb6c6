/*
 * Read-only data for one coupon and the shop that issues it: discount, minimum pay and price as
 * doubles, an end time both as a long and as text, and shop contact details.
 */
package com.android.leji.mine.bean;

public class CouponBean {
    private double discount;
    /**
     * endTime and endTimeStr are stored separately; nothing here derives one from the other.
     */
    private long endTime;
    private String endTimeStr;
    /**
     * id and sn are strings, while storeId below is an int.
     */
    private String id;
    private String logo;
    private double minPay;
    private String name;
    private String note;
    private double price;
    private String shopAddr;
    private String shopLogo;
    private String shopMobile;
    private String shopName;
    private String sn;
    /**
     * state and status are two separate ints kept as received; this class gives neither a meaning.
     */
    private int state;
    private int status;
    private int storeId;
    private int type;

    public double getDiscount() {
        return discount;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public double getMinPay() {
        return minPay;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public double getPrice() {
        return price;
    }

    public String getShopAddr() {
        return shopAddr;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopMobile() {
        return shopMobile;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSn() {
        return sn;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getType() {
        return type;
    }
}
