/*
 * Pairs a video count with a list of VideoInfoBean from com.android.leji.bean, which is a
 * different type from the VideoInfoBean imported by CollectionVideoListBean.
 */
package com.android.leji.mine.bean;

import com.android.leji.bean.VideoInfoBean;

import java.util.List;

public class MyVideoListBean {
    /**
     * Set separately from listVideos, so it need not match the list's size.
     */
    private int videoCount;
    private List<VideoInfoBean> listVideos;

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public List<VideoInfoBean> getListVideos() {
        return listVideos;
    }

    public void setListVideos(List<VideoInfoBean> listVideos) {
        this.listVideos = listVideos;
    }
}
