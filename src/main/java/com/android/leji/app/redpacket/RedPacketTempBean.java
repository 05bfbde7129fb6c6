/*
 * Holds a single CouponBean through a getter and setter, with no other state.
 */
package com.android.leji.app.redpacket;

import com.android.leji.mine.bean.CouponBean;

public class RedPacketTempBean {
    private CouponBean coupon;

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }
}
