/*
 * Acts as a DelegateAdapter section that shows only the first banner of its list as one image, or
 * nothing when the list is null or empty. A tap forwards the view, adapter position and that
 * banner bean to the listener set through setOnItemClickListener.
 */
package com.android.leji.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.android.common.adapter.SimpleViewHolder;
import com.android.leji.R;
import com.android.leji.bean.BannerInfoBean;
import com.android.leji.utils.VOnItemClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 轮播条
 */

public class SingleBannerAdapter extends DelegateAdapter.Adapter<SimpleViewHolder> {
    private Context mContext;
    private List<BannerInfoBean> mData;
    private VOnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(VOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public List<BannerInfoBean> getData() {
        return mData;
    }

    /**
     * Keeps the list reference without notifying; entries after the first are never shown.
     */
    public void setData(List<BannerInfoBean> data) {
        mData = data;
    }

    public SingleBannerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // No margins are set, so the banner sits flush with its neighbours.
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        return layoutHelper;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_holder_single_image, parent, false);
        SimpleViewHolder viewHolder = new SimpleViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {
        // If the list is empty at bind time, nothing is loaded and no click listener is set.
        if (mData.size() > 0) {
            // Captured at bind time, so a tap reports the banner that was shown even if the list
            // changes later.
            final BannerInfoBean bean = mData.get(0);
            ImageView ivIcon = (ImageView) holder.itemView.findViewById(R.id.iv_icon);
            Glide.with(mContext).load(bean.getBannerImg()).into(ivIcon);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(v, holder.getAdapterPosition(), bean);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0, and any non-empty list gives exactly one item.
        return mData == null || mData.isEmpty() ? 0 : 1;
    }
}
