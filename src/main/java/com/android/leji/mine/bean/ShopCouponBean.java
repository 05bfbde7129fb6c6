/*
 * Read-only coupon summary: id, logo and title strings plus two counts, sendNum and useNum. The
 * counts are independent ints, so nothing here keeps useNum at or below sendNum.
 */
package com.android.leji.mine.bean;

public class ShopCouponBean {
    private String id;
    private String logo;
    private String title;
    private int sendNum;
    private int useNum;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public int getSendNum() {
        return sendNum;
    }

    public int getUseNum() {
        return useNum;
    }
}
