/*
 * Renders a sectioned category list. The base section adapter sends header entries to convertHead,
 * which shows the title text. It sends other entries to convert, which shows a category name and
 * image from the wrapped bean in t. Which method handles an entry depends on the
 * VideoSortSectionBean constructor that built it.
 */
package com.android.leji.video.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.video.bean.VideoSortSectionBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SortAdapter extends BaseSectionQuickAdapter<VideoSortSectionBean, BaseViewHolder> {

    private Context mContext;

    public SortAdapter(int layoutResId, int sectionHeadResId, List<VideoSortSectionBean> data, Context context) {
        super(layoutResId, sectionHeadResId, data);
        this.mContext = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, VideoSortSectionBean item) {
        helper.setText(R.id.tv_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoSortSectionBean item) {
        // convert is reached only for non-header entries, and those carry the category bean in t.
        helper.setText(R.id.tv_sort, item.t.getCategoryName());

        ImageView view = helper.getView(R.id.iv_icon);
        // If the image fails to load, the default goods drawable is shown in its place.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_def_goods).error(R.drawable.ic_def_goods);

        Glide.with(mContext).load(item.t.getCategoryImg()).apply(options).into(view);

    }


}
