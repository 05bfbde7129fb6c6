/*
 * Feeds a vlayout DelegateAdapter with a grid of video cards, and the adapter supplies its own
 * GridLayoutHelper for that section. Each bind loads the cover with Glide, sets the title and a
 * watch count, and routes taps to an optional VOnItemClickListener. Data is set by reference
 * through setData.
 */
package com.android.leji.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.android.common.Jdp2px;
import com.android.common.adapter.SimpleViewHolder;
import com.android.leji.R;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.VOnItemClickListener;
import com.android.leji.video.bean.VideoInfoBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 视频板块的视频: 两列网格, 封面、标题和观看次数; 点击把 VideoInfoBean 交给 VOnItemClickListener.
 */
public class VideoAdapter extends DelegateAdapter.Adapter<SimpleViewHolder> {

    private Context mContext;
    private List<VideoInfoBean> mData;
    private VOnItemClickListener mOnItemClickListener;

    public VideoAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(VOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<VideoInfoBean> data) {
        // Only stores the reference; the owner must refresh the delegate adapter to show the new
        // data.
        mData = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns, with 5dp, converted to pixels, used for both the gaps and the outer
        // padding.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
        int space = Jdp2px.dip2px(mContext, 5);
        layoutHelper.setHGap(space);
        layoutHelper.setVGap(space);
        layoutHelper.setPadding(space, space, space, space);
        // With auto-expand off, a lone video in the last row keeps half width instead of
        // stretching across both columns.
        layoutHelper.setAutoExpand(false);
        return layoutHelper;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_plate_video, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {
        // Safe only while mData is set, which getItemCount guarantees by reporting 0 for a null
        // list.
        final VideoInfoBean bean = mData.get(position);
        ImageView ivIcon = holder.itemView.findViewById(R.id.iv_icon);
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
        TextView tvCount = holder.itemView.findViewById(R.id.tv_watch_count);
        Glide.with(mContext).load(bean.getVideoImg()).into(ivIcon);
        tvTitle.setText(bean.getVideoTitle());
        // The count string is AmountUtil.getIntValue2 of the watch count followed by the "次观看"
        // suffix.
        tvCount.setText(AmountUtil.getIntValue2(bean.getWatchCount()) + "次观看");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reads the holder's current adapter position at tap time rather than the
                    // bound one, which may be stale after items move.
                    mOnItemClickListener.onClick(v, holder.getAdapterPosition(), bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no binding happens before setData.
        return mData == null ? 0 : mData.size();
    }
}
