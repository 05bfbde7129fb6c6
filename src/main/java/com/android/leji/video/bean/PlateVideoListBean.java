/*
 * Holds a video section: its title and the list of its videos.
 */
package com.android.leji.video.bean;

import java.util.List;

public class PlateVideoListBean {
    private String title;
    private List<VideoInfoBean> dataList;

    public String getTitle() {
        return title;
    }

    public List<VideoInfoBean> getDataList() {
        return dataList;
    }
}
