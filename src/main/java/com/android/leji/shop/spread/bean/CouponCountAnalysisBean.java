/*
 * Holds four long counters for coupons, covering amounts and distinct users on the getCouponTotal
 * side and on the couponUse side. Each is exposed only through a getter and setter, with no
 * validation or derived values. All four are 0 until set.
 */
package com.android.leji.shop.spread.bean;

public class CouponCountAnalysisBean {
    private long getCouponTotal;
    private long getCouponUserNum;
    private long couponUseTotal;
    private long couponUseUserNum;

    public long getGetCouponTotal() {
        return getCouponTotal;
    }

    public void setGetCouponTotal(long getCouponTotal) {
        this.getCouponTotal = getCouponTotal;
    }

    public long getGetCouponUserNum() {
        return getCouponUserNum;
    }

    public void setGetCouponUserNum(long getCouponUserNum) {
        this.getCouponUserNum = getCouponUserNum;
    }

    public long getCouponUseTotal() {
        return couponUseTotal;
    }

    public void setCouponUseTotal(long couponUseTotal) {
        this.couponUseTotal = couponUseTotal;
    }

    public long getCouponUseUserNum() {
        return couponUseUserNum;
    }

    public void setCouponUseUserNum(long couponUseUserNum) {
        this.couponUseUserNum = couponUseUserNum;
    }
}
