/*
 * Supplies one banner carousel row to a vlayout DelegateAdapter. A single-item layout helper hosts
 * a Banner inflated from the holder layout, and binding feeds that Banner the list held in mData.
 * setData only stores the list, so the caller must refresh the adapter before a new list appears.
 * A click on a slide goes to the registered VOnItemClickListener along with that slide's bean.
 */
package com.android.leji.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.android.common.adapter.SimpleViewHolder;
import com.android.leji.R;
import com.android.leji.bean.BannerInfoBean;
import com.android.leji.utils.GlideImageLoader;
import com.android.leji.utils.VOnItemClickListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class BannerAdapter extends DelegateAdapter.Adapter<SimpleViewHolder> {

    /**
     * Used only to get the LayoutInflater when the holder is created.
     */
    private Context mContext;
    private List<BannerInfoBean> mData;
    private VOnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(VOnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public List<BannerInfoBean> getData() {
        return mData;
    }

    /**
     * Stores the reference and does not notify the adapter, so a call to notifyDataSetChanged or
     * similar has to follow.
     */
    public void setData(List<BannerInfoBean> data) {
        this.mData = data;
    }

    public BannerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out a single item, which matches getItemCount returning at most
        // 1.
        return new SingleLayoutHelper();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_holder_view_pager, parent, false));
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {
        // The cast requires the root view of view_holder_view_pager to be a Banner; any other root
        // throws ClassCastException.
        Banner banner = (Banner) holder.itemView;
        // A null or empty list skips setup and leaves the banner as it was. The click listener
        // below is still attached either way.
        if (mData != null && mData.size() > 0) {
            // 改变banner设置布局
            banner.setImages(mData)
                    .setImageLoader(new GlideImageLoader())
                    .setBannerStyle(1)
                    .setIndicatorGravity(6)
                    .setDelayTime(5000)
                    .start();
        }

        // The callback's position is the slide index and picks the bean from mData.
        // holder.getAdapterPosition() gives the row's place in the outer adapter.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onClick(holder.itemView, holder.getAdapterPosition(),mData.get(position));
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // One row whenever a list is set, even an empty one; zero only while mData is null.
        return mData == null ? 0 : 1;
    }
}
