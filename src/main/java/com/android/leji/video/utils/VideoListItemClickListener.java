/*
 * Opens VideoInfoActivity for the tapped row of a BaseQuickAdapter whose items are VideoInfoBean,
 * passing that item's video id.
 */
package com.android.leji.video.utils;

import android.content.Context;
import android.view.View;

import com.android.leji.video.bean.VideoInfoBean;
import com.android.leji.video.ui.VideoInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class VideoListItemClickListener implements BaseQuickAdapter.OnItemClickListener{

    private Context mContext;
    public VideoListItemClickListener(Context context) {
        mContext=context;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every adapter item is a VideoInfoBean; a null item or a null context
        // makes the click do nothing.
        VideoInfoBean videoInfoBean = (VideoInfoBean) adapter.getItem(position);
        if (videoInfoBean!=null && mContext!=null) {
            VideoInfoActivity.launch(mContext, videoInfoBean.getVideoId());
        }
    }
}
