/*
 * Keeps one process-wide map from a category key to its list of VideoSortBean entries; setSort
 * stores or replaces a list, and getVideoSort reads it back.
 */
package com.android.leji.video.utils;

import com.android.leji.video.bean.VideoSortBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//排序：1为视频；2为商品视频
public class SortUtils {

    public static final String KEY_VIDEO="1";
    public static final String KEY_GOODS="2";
    private static final Map<String, List<VideoSortBean>> mVideoSorts = new HashMap<>();

    public static synchronized void setSort(String key, List<VideoSortBean> sort){
        mVideoSorts.put(key, sort);
    }

    public static List<VideoSortBean> getVideoSort(String key){
        // Returns null when no list was set for the key.
        return mVideoSorts.get(key);
    }
}
