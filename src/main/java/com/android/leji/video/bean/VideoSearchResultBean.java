/*
 * Carries the videos found by a search together with the total count, in either of two response
 * key schemes.
 */
package com.android.leji.video.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description: 视频搜索结果
 */
public class VideoSearchResultBean {
    /**
     * Gson fills this field from the key listvideo or its alternate videoList, so both response
     * shapes map onto one field.
     */
    @SerializedName(value = "listvideo", alternate = "videoList")
    private List<VideoInfoBean> listvideo;
    /**
     * Filled from listcount or total; if neither key is present it stays 0.
     */
    @SerializedName(value = "listcount", alternate = "total")
    private int listcount;
    public List<VideoInfoBean> getListvideo() {
        return listvideo;
    }
    public void setListvideo(List<VideoInfoBean> listvideo) {
        this.listvideo = listvideo;
    }

    public int getListcount() {
        return listcount;
    }

    public void setListcount(int listcount) {
        this.listcount = listcount;
    }
}
