/*
 * Wraps category data for SortAdapter. The (isHeader, header) constructor makes a titled section
 * header, and the other constructor wraps one VideoSortBean as an ordinary entry.
 */
package com.android.leji.video.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class VideoSortSectionBean extends SectionEntity<VideoSortBean> {
    public VideoSortSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public VideoSortSectionBean(VideoSortBean videoSortBean) {
        super(videoSortBean);
    }
}
