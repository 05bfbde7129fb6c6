/*
 * Holds a shop's details in two read-only blocks. StoreInfo has the id, name, logo, phone and a
 * business photo; MemberInfo has the member's name, certificate number and a hasCms flag.
 */
package com.android.leji.mall.bean;

public class ShopInfoBean {
    private StoreInfo storeInfo;
    private MemberInfo memberInfo;

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    /**
     * Shares its name with GoodsInfoBean.StoreInfo but is a separate type that uses id instead of
     * storeId, so the two cannot be swapped.
     */
    public static class StoreInfo {
        private String id;
        private String name;
        private String logo;
        private String phone;
        private String businessPhoto;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getPhone() {
            return phone;
        }

        public String getBusinessPhoto() {
            return businessPhoto;
        }
    }

    public static class MemberInfo {
        private String name;
        private String certificateNum;
        /**
         * This is a primitive, so a missing value reads as false.
         */
        private boolean hasCms;

        public String getName() {
            return name;
        }

        public String getCertificateNum() {
            return certificateNum;
        }

        public boolean isHasCms() {
            return hasCms;
        }
    }
}
