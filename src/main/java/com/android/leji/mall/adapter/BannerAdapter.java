/*
 * A vlayout DelegateAdapter section that shows the whole banner list as one item, a Banner
 * carousel laid out by SingleLayoutHelper. Data comes in through setData, and the item appears
 * only when that list has entries. A tap on a page is passed to VOnItemClickListener with the
 * BannerList entry for that page.
 */
package com.android.leji.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.android.common.adapter.SimpleViewHolder;
import com.android.leji.R;
import com.android.leji.mall.bean.BannerListBean;
import com.android.leji.utils.GlideImageLoader;
import com.android.leji.utils.VOnItemClickListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class BannerAdapter extends DelegateAdapter.Adapter<SimpleViewHolder> {

    private Context mContext;
    /**
     * The whole list feeds one carousel; a null or empty list gives zero items.
     */
    private List<BannerListBean.BannerList> mData;
    private VOnItemClickListener mOnItemClickListener;

    public BannerAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(VOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public List<BannerListBean.BannerList> getData() {
        return mData;
    }

    /**
     * Stores the list without notifying, so the section changes only at the next bind or refresh.
     */
    public void setData(List<BannerListBean.BannerList> data) {
        mData = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_holder_view_pager, parent, false);
        SimpleViewHolder viewHolder = new SimpleViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {

        // The inflated layout's root must be a Banner, or this cast fails.
        final Banner banner = (Banner) holder.itemView;
        if (mData != null && mData.size() > 0) {
            // Pages advance every 5000 ms.
            banner.setImages(mData)
                    .setImageLoader(new GlideImageLoader())
                    // 指示器样式
                    .setBannerStyle(2)
                    // 指示器位置
                    .setIndicatorGravity(6)
                    .setDelayTime(5000)
                    .start();
        }
        // The click position is an index into mData, so a tap on the third page passes
        // mData.get(2), while holder.getAdapterPosition() is this section's single item position.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onClick(holder.itemView , holder.getAdapterPosition() ,mData.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // This section holds either 0 or 1 item.
        return mData == null || mData.isEmpty() ? 0 : 1;
    }
}
