/*
 * Acts as a DelegateAdapter section that shows one plate image from a PlantListBean.PlateList,
 * with optional equal top and bottom margins set through setMagin. It has one item when data is
 * set and none otherwise. A tap forwards the view, adapter position and the bound bean to the
 * listener.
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
import com.android.leji.mall.bean.PlantListBean;
import com.android.leji.utils.VOnItemClickListener;
import com.bumptech.glide.Glide;

public class SingleImageAdapter extends DelegateAdapter.Adapter<SimpleViewHolder> {
    private Context mContext;
    private PlantListBean.PlateList mData;
    private VOnItemClickListener mOnItemClickListener;
    /**
     * Read only in onCreateLayoutHelper, so setMagin must be called before the helper is created
     * for the margins to take effect.
     */
    private boolean mIsMagin;
    private int mMagin;

    public SingleImageAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(VOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public PlantListBean.PlateList getData() {
        return mData;
    }

    /**
     * Does not notify; the caller must refresh for the count and image to update.
     */
    public void setData(PlantListBean.PlateList data) {
        mData = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        if (mIsMagin) {
            // E.g. setMagin(true, 20) gives 20 pixels above and below; false gives no margin at
            // all, unlike SingleAdAdapter's 4-pixel bottom margin.
            layoutHelper.setMargin(0, mMagin, 0, mMagin);
        } else {
            layoutHelper.setMargin(0, 0, 0, 0);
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
        // Captured at bind time, so a tap reports the plate that was shown even if setData
        // replaces it later.
        final PlantListBean.PlateList bean = mData;
        ImageView ivIcon = (ImageView) holder.itemView.findViewById(R.id.iv_icon);
        Glide.with(mContext).load(bean.getImage()).into(ivIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v, holder.getAdapterPosition(), bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is 0 while mData is null, so binding only ever sees a set bean.
        return mData == null ? 0 : 1;
    }


    /**
     * magin has no effect when is is false.
     */
    public void setMagin(boolean is, int magin) {
        mIsMagin = is;
        mMagin = magin;
    }
}
