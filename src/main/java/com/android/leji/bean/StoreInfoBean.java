/*
 * Read-only record of a store: string id, name, logo, banner and member name, plus an int verify
 * state and an int view count. No setter or constructor here assigns any field.
 */
package com.android.leji.bean;

public class StoreInfoBean {
    private String id;
    private String name;
    private String logo;
    private String banner;
    private String memberName;
    private int verifyState;
    private int viewCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getBanner() {
        return banner;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public int getViewCount() {
        return viewCount;
    }
}
