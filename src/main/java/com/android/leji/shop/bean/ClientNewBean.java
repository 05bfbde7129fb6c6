/*
 * Describes one customer by id, username, mobile and avatar, plus a time already held as a string,
 * so no date parsing happens here.
 */
package com.android.leji.shop.bean;

public class ClientNewBean {
    private long id;
    private String username;
    private String mobile;
    private String avatar;
    private String timeStr;

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTimeStr() {
        return timeStr;
    }
}
