/*
 * Acts as a vlayout DelegateAdapter section that shows one advertisement image, or nothing when no
 * ad is set. Its SingleLayoutHelper gets vertical margins chosen through setIsMagin. A tap on the
 * image forwards the view, position and ad bean to the listener.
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
import com.android.leji.mall.bean.AdInfoBean;
import com.android.leji.utils.VOnItemClickListener;
import com.bumptech.glide.Glide;

/**
 * 广告
 */

public class SingleAdAdapter extends DelegateAdapter.Adapter<SimpleViewHolder> {
    private Context mContext;
    private AdInfoBean mData;
    private VOnItemClickListener mOnItemClickListener;
    /**
     * Read only when onCreateLayoutHelper runs, so setIsMagin must come before that for the
     * margins to apply.
     */
    private boolean mIsMagin;
    private int mMagin;

    public void setOnItemClickListener(VOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public AdInfoBean getData() {
        return mData;
    }

    /**
     * Does not notify; the caller must refresh so getItemCount is read again.
     */
    public void setData(AdInfoBean data) {
        mData = data;
    }

    public SingleAdAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        // When enabled, mMagin pixels go above and below; otherwise there is no top margin and 4
        // pixels below.
        if (mIsMagin) {
            layoutHelper.setMargin(0,mMagin,0,mMagin);

        } else {
            layoutHelper.setMargin(0,0,0,4);

        }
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
        ImageView ivIcon = (ImageView) holder.itemView.findViewById(R.id.iv_icon);
        // Binding happens only while getItemCount returns 1, so mData is non-null here.
        Glide.with(mContext).load(mData.getImageUrl()).into(ivIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // mData is read when the tap happens, not at bind time, so a later setData
                    // changes what the listener receives.
                    mOnItemClickListener.onClick(v,holder.getAdapterPosition(),mData);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The section holds zero or one item.
        return mData == null ? 0 : 1;
    }

    /**
     * height becomes both the top and bottom margin.
     */
    public void setIsMagin(boolean is,int height) {
        mIsMagin = is;
        mMagin = height;
    }
}
