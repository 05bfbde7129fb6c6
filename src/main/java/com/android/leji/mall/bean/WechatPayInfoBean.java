/*
 * Read-only holder of seven payment parameters, all strings including timestamp. It has getters
 * only and no constructor, so the values appear only if filled from outside; otherwise each getter
 * returns null.
 */
package com.android.leji.mall.bean;

public class WechatPayInfoBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageInfo;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageInfo() {
        return packageInfo;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
