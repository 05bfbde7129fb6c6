/*
 * Holds a user account profile: identity, store, grade, audit and phone-binding status, points
 * figures, im user fields and a list of reward entries. Most members are plain accessors, but
 * several boolean helpers turn integer codes into yes-or-no checks: auditStatus feeds isNeedAudit
 * and isAuditing, needBindPhone feeds isNeed, and gradeId feeds five grade checks. Eleven fields
 * carry the JSharedPreferenceUtil.Shared annotation: mobile, password, storeId, gradeId,
 * couponState, hasCms, loginType, imUserId, imPassword, userId and userToken. toString lists all
 * thirty-one fields.
 */
package com.android.leji.mine.bean;

import com.android.common.JSharedPreferenceUtil;

import java.util.List;

public class UserBean {

    private String id;
    private String regTimeStr;
    private String name;
    private String avatar;
    @JSharedPreferenceUtil.Shared
    private String mobile;
    /**
     * Integer audit code read by two helpers: isNeedAudit is true for 0 or 2, and isAuditing is
     * true for 10. Any other value, such as 1 or 5, makes both false.
     */
    private int auditStatus;
    @JSharedPreferenceUtil.Shared
    private String password;
    @JSharedPreferenceUtil.Shared
    private String storeId;
    private double integral;
    private double integralAssert;
    private String storeName;
    /**
     * Grade code checked by isMember (1), isTutor (2), isLord (3), isShopKeeper (4) and
     * isSaleMember (5); the default 0 or a value such as 6 matches none of them.
     */
    @JSharedPreferenceUtil.Shared
    private int gradeId;
    private String gradeName;
    /**
     * Read by isNeed, which is true only when this equals 1.
     */
    private int needBindPhone;
    private String leaderId;
    private String homeUserId;
    private String homeStoreId;
    private String shareCode;
    /**
     * Stored as given; isNeedAudit and isAuditing never consult it, only auditStatus, so the two
     * can differ.
     */
    private boolean realAuth;
    private double integralPrint;
    private double performance;
    @JSharedPreferenceUtil.Shared
    private int couponState;
    @JSharedPreferenceUtil.Shared
    private boolean hasCms;
    @JSharedPreferenceUtil.Shared
    private int loginType;
    private String imUsername;
    /**
     * Kept as a raw int with no boolean helper, so callers compare its value themselves.
     */
    private int isThirdShop;
    /**
     * Null until set; the getter returns the same list object that was stored, so changes to that
     * list show through this bean.
     */
    private List<RewardListBean> rewardList;
    @JSharedPreferenceUtil.Shared
    private String imUserId;
    @JSharedPreferenceUtil.Shared
    private String imPassword;
    /**
     * Separate from id: setId and setUserId write different fields, and only this one carries the
     * Shared annotation.
     */
    @JSharedPreferenceUtil.Shared
    private String userId;
    @JSharedPreferenceUtil.Shared
    private String userToken;

    public int getCouponState() {
        return couponState;
    }

    public void setCouponState(int couponState) {
        this.couponState = couponState;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * Returns the raw flag, which is false until set.
     */
    public boolean getHasCms() {
        return hasCms;
    }

    public void setHasCms(boolean hasCms) {
        this.hasCms = hasCms;
    }

    public String getImUsername() {
        return imUsername;
    }

    public void setImUsername(String imUsername) {
        this.imUsername = imUsername;
    }

    public List<RewardListBean> getRewardList() {
        return rewardList;
    }

    public void setRewardList(List<RewardListBean> rewardList) {
        this.rewardList = rewardList;
    }

    public int getIsThirdShop() {
        return isThirdShop;
    }

    public void setIsThirdShop(int isThirdShop) {
        this.isThirdShop = isThirdShop;
    }

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public String getImPassword() {
        return imPassword;
    }

    public void setImPassword(String imPassword) {
        this.imPassword = imPassword;
    }

    public String getRegTimeStr() {
        return regTimeStr;
    }

    public void setRegTimeStr(String regTimeStr) {
        this.regTimeStr = regTimeStr;
    }

    /**
     * 是否需要实名认证
     */
    public boolean isNeedAudit() {
        // Example: auditStatus 0 or 2 gives true; 10 gives false here and true in isAuditing; 1
        // gives false in both.
        return auditStatus == 0 || auditStatus == 2;
    }
    /**
     * 是否审核中
     */
    public boolean isAuditing() {
        // Only 10 counts, and since isNeedAudit accepts only 0 and 2, the two helpers never both
        // return true.
        return auditStatus == 10;
    }
    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * True only for needBindPhone 1; 0, 2 and negative values give false.
     */
    public boolean isNeed() {
        return needBindPhone == 1;
    }

    public String getHomeStoreId() {
        return homeStoreId;
    }

    public void setHomeStoreId(String homeStoreId) {
        this.homeStoreId = homeStoreId;
    }

    public String getHomeUserId() {
        return homeUserId;
    }

    public void setHomeUserId(String homeUserId) {
        this.homeUserId = homeUserId;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getPerformance() {
        return performance;
    }

    public void setPerformance(double performance) {
        this.performance = performance;
    }

    /**
     * Each grade helper tests one exact gradeId, so for any value at most one of the five returns
     * true; gradeId 3 makes only isLord true.
     */
    public boolean isMember() {
        return gradeId == 1;
    }

    public boolean isTutor() {
        return gradeId == 2;
    }
    public boolean isLord() {
        return gradeId == 3;
    }
    public boolean isShopKeeper() {
        return gradeId == 4;
    }

    public boolean isSaleMember() { return gradeId == 5; }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public boolean isRealAuth() {
        return realAuth;
    }

    public void setRealAuth(boolean realAuth) {
        this.realAuth = realAuth;
    }

    public double getIntegralPrint() {
        return integralPrint;
    }

    public void setIntegralPrint(double integralPrint) {
        this.integralPrint = integralPrint;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public int getNeedBindPhone() {
        return needBindPhone;
    }

    public void setNeedBindPhone(int needBindPhone) {
        this.needBindPhone = needBindPhone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public double getIntegralAssert() {
        return integralAssert;
    }

    public void setIntegralAssert(double integralAssert) {
        this.integralAssert = integralAssert;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    /**
     * Builds the text by string concatenation: string fields appear in single quotes, numbers and
     * booleans appear bare, null fields print as null, and rewardList is appended through its own
     * toString.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "id='" + id + '\'' +
                ", regTimeStr='" + regTimeStr + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", integral=" + integral +
                ", integralAssert=" + integralAssert +
                ", storeId='" + storeId + '\'' +
                ", storeName='" + storeName + '\'' +
                ", gradeId=" + gradeId +
                ", gradeName='" + gradeName + '\'' +
                ", password='" + password + '\'' +
                ", mobile='" + mobile + '\'' +
                ", userToken='" + userToken + '\'' +
                ", leaderId='" + leaderId + '\'' +
                ", userId='" + userId + '\'' +
                ", performance=" + performance +
                ", needBindPhone=" + needBindPhone +
                ", shareCode='" + shareCode + '\'' +
                ", realAuth=" + realAuth +
                ", integralPrint=" + integralPrint +
                ", couponState=" + couponState +
                ", homeStoreId='" + homeStoreId + '\'' +
                ", homeUserId='" + homeUserId + '\'' +
                ", auditStatus=" + auditStatus +
                ", imUsername='" + imUsername + '\'' +
                ", hasCms=" + hasCms +
                ", loginType=" + loginType +
                ", isThirdShop=" + isThirdShop +
                ", rewardList=" + rewardList +
                ", imUserId='" + imUserId + '\'' +
                ", imPassword='" + imPassword + '\'' +
                '}';
    }

    /**
     * One reward entry with a type string and an int amount, nested static so it can be built
     * without a UserBean.
     */
    public static class RewardListBean {

        private String type;
        private int rewardValue;
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getRewardValue() {
            return rewardValue;
        }

        public void setRewardValue(int rewardValue) {
            this.rewardValue = rewardValue;
        }


    }
}
