/*
 * Pairs a total count with a list of VideoInfoBean items from the com.android.leji.video.bean
 * package.
 */
package com.android.leji.mine.bean;

import com.android.leji.video.bean.VideoInfoBean;

import java.util.List;

public class CollectionVideoListBean {
    private int total;
    private List<VideoInfoBean> videoList;

    public int getTotal() {
        return total;
    }

    /**
     * Writes its videoCount argument into total, so getTotal returns that same number.
     */
    public void setTotal(int videoCount) {
        this.total = videoCount;
    }

    public List<VideoInfoBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoInfoBean> listVideos) {
        this.videoList = listVideos;
    }
}
