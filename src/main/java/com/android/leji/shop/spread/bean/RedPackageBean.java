/*
 * Holds one red-packet activity in a list: id, name, image, start and end both as numbers and as
 * display strings, the number of joins and of users who joined, and the share title, text and
 * link. checked is the only field with a setter, so it is the only value that can change after the
 * bean is filled.
 */
package com.android.leji.shop.spread.bean;

public class RedPackageBean {
    private long id;
    private String name;
    private String image;
    private long beginTime;
    private long endTime;
    private String beginTimeStr;
    private String endTimeStr;
    private int joinNum;
    private int joinUserNum;
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;
    /**
     * false until setChecked is called.
     */
    private boolean checked;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public int getJoinUserNum() {
        return joinUserNum;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
