/*
 * Supplies a single title row to a vlayout DelegateAdapter. A SingleLayoutHelper lays out that one
 * item, onBindViewHolder shows the PlateTitleBean's title, and a click passes the view, the
 * adapter position and the bean to the VOnItemClickListener. With no bean the adapter has no rows.
 */
package com.android.leji.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.android.common.adapter.SimpleViewHolder;
import com.android.leji.R;
import com.android.leji.bean.PlateTitleBean;
import com.android.leji.utils.VOnItemClickListener;

/**
 * 视频板块的标题行: 板块名和"更多", 点击把 PlateTitleBean 交给 VOnItemClickListener.
 */
public class VideoTitleAdapter extends DelegateAdapter.Adapter<SimpleViewHolder> {

    private Context mContext;
    private PlateTitleBean mData;
    private VOnItemClickListener mOnItemClickListener;

    public VideoTitleAdapter(Context context, PlateTitleBean data) {
        mContext = context;
        mData = data;
    }

    /**
     * May be called after binding, because the click handler reads the field when the click
     * happens; while it is null, clicks do nothing.
     */
    public void setOnItemClickListener(VOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_plate_video_title, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
        tvTitle.setText(mData.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time, not at bind time, so it reflects any
                    // moves since the row was bound.
                    mOnItemClickListener.onClick(v, holder.getAdapterPosition(), mData);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row when a bean is present and zero otherwise, so onBindViewHolder is never reached
        // with a null mData.
        return mData == null ? 0 : 1;
    }
}
