/*
 * Video record filled from server JSON, with its ids, title, image, intro, category and plant
 * names, counts, creation time and two numeric state codes. Most members are plain getters and
 * setters; three boolean helpers turn the state codes into yes/no checks, so callers do not
 * compare raw numbers themselves.
 */
package com.android.leji.bean;

import com.google.gson.annotations.SerializedName;

public class VideoInfoBean {
    private String videoId;
    private String videoTitle;
    private String videoImg;
    private String videoIntro;
    private String videoCategoryName;
    private String videoPlantName;

    /**
     * Watch and share counts are strings and are shown as received; nothing here parses them.
     */
    private String watchCount;
    private String shareCount;
    private int hasBuyRec;
    private String videoPlantId;
    /**
     * Gson reads this value from either the createTime key or the videoCreateTime key, and writes
     * it back under createTime.
     */
    @SerializedName(value = "createTime", alternate = "videoCreateTime")
    private String createTime;//后台获取的日期

    private int auditState;
    private int stateDis;
    private String videoCategoryId;
    /**
     * A separate field with its own setter; nothing in this class derives it from createTime.
     */
    private String createTimeStr;
    public int getHasBuyRec() {
        return hasBuyRec;
    }

    public void setHasBuyRec(int hasBuyRec) {
        this.hasBuyRec = hasBuyRec;
    }

    public String getVideoIntro() {
        return videoIntro;
    }

    public void setVideoIntro(String videoIntro) {
        this.videoIntro = videoIntro;
    }

    /**
     * True only when stateDis is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isOnline() {
        return stateDis == 1;
    }

    /**
     * Only auditState 1 counts here; a value of 3 is handled by isNotAudit, and every other value
     * makes both checks false.
     */
    public boolean isPendingAudit() {
        //是待审核状态
        return auditState == 1;
    }

    /**
     * True only for auditState 3, so the 0 of a record whose state was never set gives false.
     */
    public boolean isNotAudit() {
        return auditState == 3;
    }

    public String getVideoCategoryId() {
        return videoCategoryId;
    }

    public void setVideoCategoryId(String videoCategoryId) {
        this.videoCategoryId = videoCategoryId;
    }

    public String getVideoCategoryName() {
        return videoCategoryName;
    }

    public void setVideoCategoryName(String videoCategoryName) {
        this.videoCategoryName = videoCategoryName;
    }

    public String getVideoPlantId() {
        return videoPlantId;
    }

    public void setVideoPlantId(String videoPlantId) {
        this.videoPlantId = videoPlantId;
    }

    public String getVideoPlantName() {
        return videoPlantName;
    }

    public void setVideoPlantName(String videoPlantName) {
        this.videoPlantName = videoPlantName;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public int getStateDis() {
        return stateDis;
    }

    public void setStateDis(int stateDis) {
        this.stateDis = stateDis;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    /**
     * Returns videoId, the same value as getVideoId, and setVideoId changes both results.
     */
    public String getId() {
        return videoId;
    }

    public void setVideoId(String id) {
        this.videoId = id;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
