/*
 * Feeds a vlayout DelegateAdapter section that shows plate images in a one-plus-N grid. The owner
 * supplies the list with setDatas and an optional VOnItemClickListener. onCreateLayoutHelper fixes
 * the shape of the section, onCreateViewHolder inflates an image cell, and onBindViewHolder loads
 * the image and wires each tap to the listener.
 */
package com.android.leji.mall.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.OnePlusNLayoutHelper;
import com.android.common.JWindows;
import com.android.common.adapter.SimpleViewHolder;
import com.android.leji.R;
import com.android.leji.mall.bean.PlantListBean;
import com.android.leji.utils.VOnItemClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

public class PlateListAdapter extends DelegateAdapter.Adapter<SimpleViewHolder> {
    private Context mContext;
    private List<PlantListBean.PlateList> mDatas;
    private VOnItemClickListener mOnItemClickListener;

    public PlateListAdapter(Context context) {
        this.mContext = context;
    }

    public List<PlantListBean.PlateList> getDatas() {
        return mDatas;
    }

    public void setDatas(List<PlantListBean.PlateList> datas) {
        // Keeps the given list reference and does not notify, so the owner must refresh the
        // adapter after calling it.
        this.mDatas = datas;
    }

    public VOnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(VOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Uses one large cell plus smaller ones for three items. The block's height is its width
        // divided by 1.55, so a width of 1080 pixels gives about 697. It also gets a 20 pixel top
        // margin and a gray background.
        final OnePlusNLayoutHelper layoutHelper = new OnePlusNLayoutHelper(3);
        layoutHelper.setAspectRatio(1.55f);
        layoutHelper.setMargin(0, 20, 0, 0);
        layoutHelper.setBgColor(mContext.getResources().getColor(R.color.bg_gray));
        return layoutHelper;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_holder_image, parent, false);
        SimpleViewHolder viewHolder = new SimpleViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        DisplayMetrics dm = JWindows.getDisplayMetrics(mContext);
        int width = dm.widthPixels;
        VirtualLayoutManager.LayoutParams layoutParams = (VirtualLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Small margins on the first two cells leave gaps between cells: 4 pixels to the right of
        // the first and 2 pixels below the second.
        if (position == 0) {
            layoutParams.rightMargin = 4;
        } else if (position == 1) {
            layoutParams.bottomMargin = 2;
        }
        final PlantListBean.PlateList bean = mDatas.get(position);
        ImageView iv_icon = holder.itemView.findViewById(R.id.iv_icon);
        Glide.with(mContext).load(bean.getImage()).into(iv_icon);
        // The bean is captured at bind time, while the position is read at tap time through
        // getAdapterPosition. Taps do nothing until a listener is set.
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
        // A null list counts as empty, so the section can be added before data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }


}
