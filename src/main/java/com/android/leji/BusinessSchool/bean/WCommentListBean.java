/*
 * One comment in a list with its id, author, avatar, text, date text, like count, like flag and a
 * display type.
 */
package com.android.leji.BusinessSchool.bean;

public class WCommentListBean {
    private String id;
    private String userName;
    private String image;
    private String content;
    private String dateStr;
    private int likeCount;
    private int hasLike;
    private int showType;

    public String getId() {
        return id;
    }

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

    /**
     * Unlike the video comment bean, the like count, the like flag and the display type can be
     * changed after loading, so a row can be updated in place.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getHasLike() {
        return hasLike;
    }

    public void setHasLike(int hasLike) {
        this.hasLike = hasLike;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
