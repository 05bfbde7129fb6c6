/*
 * One article's detail: id, title, digest, image, content, publish time as text, click count and a
 * like flag, all read-only.
 */
package com.android.leji.BusinessSchool.bean;

public class SchoolInfoDetailBean {
    /**
     * Unlike the list and search beans, the id here is a String.
     */
    private String id;
    private String title;
    private String digest;
    private String image;
    private String content;
    private String publishTime;
    private int clickCount;
    private int hasLike;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDigest() {
        return digest;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getHasLike() {
        return hasLike;
    }
}
