/*
 * Binds video entries into rows with a cover image loaded through Glide using the default goods
 * options, plus title, intro and watch count.
 */
package com.android.leji.mine.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.utils.DefaultImgUtils;
import com.android.leji.video.bean.VideoInfoBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CollectionVideoAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {
    /**
     * Shadows the base adapter's mContext, so Glide requests are tied to the context passed to the
     * constructor.
     */
    private Context mContext;

    public CollectionVideoAdapter(@LayoutRes int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfoBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        RequestOptions requestOptions = DefaultImgUtils.getGoodsOptions();
        Glide.with(mContext).load(item.getVideoImg())
                .apply(requestOptions)
                .into(ivIcon);
        helper.setText(R.id.tv_title, item.getVideoTitle());
        helper.setText(R.id.tv_intro,item.getVideoIntro());
        // Concatenating with "" makes the count a String, so the text overload of setText is
        // called rather than the one that takes an int string-resource id.
        helper.setText(R.id.tv_watch_count,item.getWatchCount()+"");
    }
}
