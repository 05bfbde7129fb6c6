/*
 * Wraps one response: a String code and message, plus a data object with a member's coupon
 * figures. Fields are filled and read only through plain accessors. data is null until set, so
 * readers must check it before calling methods on getData().
 */
package com.android.leji.mall.bean;

public class GetIntegrationInfoBean {

    private String code;
    private String message;
    private IntegrationBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public IntegrationBean getData() {
        return data;
    }

    public void setData(IntegrationBean data) {
        this.data = data;
    }

    public static class IntegrationBean {

        private int memberId;
        /**
         * Both coupon amounts and ratio are doubles, so decimal values such as 12.5 are kept,
         * subject to the usual floating-point rounding.
         */
        private double tatolCouponAmoun;
        private double allowCouponAmoun;
        /**
         * modifyTime stays an unparsed String; nothing here turns it into a date or checks its
         * format.
         */
        private String modifyTime;
        private double ratio;
        private int couponAmounId;

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public double getTatolCouponAmoun() {
            return tatolCouponAmoun;
        }

        public void setTatolCouponAmoun(double tatolCouponAmoun) {
            this.tatolCouponAmoun = tatolCouponAmoun;
        }

        public double getAllowCouponAmoun() {
            return allowCouponAmoun;
        }

        public void setAllowCouponAmoun(double allowCouponAmoun) {
            this.allowCouponAmoun = allowCouponAmoun;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public double getRatio() {
            return ratio;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }

        public int getCouponAmounId() {
            return couponAmounId;
        }

        public void setCouponAmounId(int couponAmounId) {
            this.couponAmounId = couponAmounId;
        }
    }
}
