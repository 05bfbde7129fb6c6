/*
 * Describes one monthly tree-planting statistic entry: an id, a long date value, a count, and
 * string ids for a video, a banner product and a banner order. All six fields are independent, and
 * the class offers only getters and setters, with no checks and no values derived from other
 * fields.
 */
package com.android.leji.mine.bean;

/**
 * 月种树统计
 */
public class MonthPlantBean {

    private String id;
    /**
     * A raw long; no conversion into a date happens in this class.
     */
    private long lineDate;
    /**
     * Plain int count that stays 0 until set.
     */
    private int num;
    private String videoId;
    private String videoBannerProductId;
    private String videoBannerOrderId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getLineDate() {
        return lineDate;
    }

    public void setLineDate(long lineDate) {
        this.lineDate = lineDate;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoBannerProductId() {
        return videoBannerProductId;
    }

    public void setVideoBannerProductId(String videoBannerProductId) {
        this.videoBannerProductId = videoBannerProductId;
    }

    public String getVideoBannerOrderId() {
        return videoBannerOrderId;
    }

    public void setVideoBannerOrderId(String videoBannerOrderId) {
        this.videoBannerOrderId = videoBannerOrderId;
    }
}
