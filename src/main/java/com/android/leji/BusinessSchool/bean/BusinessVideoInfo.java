/*
 * Detail of one video as BusinessVideoInfoActivity uses it: title, preview image, video url,
 * content shown as HTML, click count and a duration text.
 */
package com.android.leji.BusinessSchool.bean;

public class BusinessVideoInfo {
    private String title;
    private String image;
    private String videoUrl;
    private String content;
    private int clickCount;
    private String timeStr;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getContent() {
        return content;
    }

    public int getClickCount() {
        return clickCount;
    }

    public String getTimeStr() {
        return timeStr;
    }
}
