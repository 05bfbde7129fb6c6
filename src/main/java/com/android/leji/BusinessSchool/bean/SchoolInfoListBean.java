/*
 * One article row for a list: id, title, image, comment and like counts, a like flag and a
 * creation time, with no setters.
 */
package com.android.leji.BusinessSchool.bean;

public class SchoolInfoListBean {
    private int id;
    private String title;
    private String image;
    private int commentNum;
    private int likeCount;
    private int hasLike;
    /**
     * The creation time is a raw long with no text form in this class.
     */
    private long ctime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getHasLike() {
        return hasLike;
    }

    public long getCtime() {
        return ctime;
    }
}
