/*
 * Carries one search result: id, type, title, image, counts of clicks, comments and likes, and a
 * time held both as a long and as text.
 */
package com.android.leji.BusinessSchool.bean;

public class BusinessSearchBean {
    private int id;
    private int type;
    private String title;
    private String image;
    private int clickCount;
    private int commentNum;
    private int likeCount;
    private long time;
    private String timeStr;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getClickCount() {
        return clickCount;
    }

    /**
     * Only the click count can be changed after the object is filled; every other field is
     * read-only.
     */
    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public long getTime() {
        return time;
    }

    public String getTimeStr() {
        return timeStr;
    }
}
