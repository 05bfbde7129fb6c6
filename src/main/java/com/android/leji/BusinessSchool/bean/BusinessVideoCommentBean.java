/*
 * One comment on a video: author name, avatar image, text, a ready-made date string, a like count
 * and a like flag, all read-only.
 */
package com.android.leji.BusinessSchool.bean;

public class BusinessVideoCommentBean {
    private String userName;
    private String image;
    private String content;
    private String dateStr;
    private int likeCount;
    /**
     * Kept as an int rather than a boolean; nothing here gives meaning to its values.
     */
    private int hasLike;

    public String getUserName() {
        return userName;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getDateStr() {
        return dateStr;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getHasLike() {
        return hasLike;
    }
}
