/*
 * Binds each video bean to a grid cell: the cover image through Glide with the goods image
 * options, the title, the intro and the watch count.
 */
package com.android.leji.video.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.utils.DefaultImgUtils;
import com.android.leji.video.bean.VideoInfoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description: 视频内容适配器
 */
public class VideoInfoAdapter extends  BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {

    private Context mContext;

    public VideoInfoAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfoBean item) {
        ImageView ivIcon =  helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getVideoImg()).apply(DefaultImgUtils.getGoodsOptions()).into(ivIcon);
        // The watch count is turned into a String so setText shows it as text. Otherwise the int
        // could be taken as a string resource id.
        helper.setText(R.id.tv_title,item.getVideoTitle()).setText(R.id.tv_intro,item.getVideoIntro()).setText(R.id.tv_watch_count,
                String.valueOf(item.getWatchCount()));

    }
}
