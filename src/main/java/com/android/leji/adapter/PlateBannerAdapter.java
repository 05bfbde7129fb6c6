/*
 * Supplies one vlayout block that shows the whole PlateBannerBean list as an auto-scrolling image
 * banner loaded through GlideImageLoader. The list makes one item, not one row per bean:
 * getItemCount is 1 whenever data is set, and binding hands the full list to the Banner. Clicks on
 * a banner page go to the VOnItemClickListener with that page's bean, and setIsTop can remove the
 * banner's top margin.
 */
package com.android.leji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.android.leji.R;
import com.android.leji.bean.PlateBannerBean;
import com.android.leji.utils.GlideImageLoader;
import com.android.leji.utils.VOnItemClickListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class PlateBannerAdapter extends DelegateAdapter.Adapter<PlateBannerAdapter.PlateBannerHolder> {


    private List<PlateBannerBean> mData;

    public void setOnItemClickListener(VOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private VOnItemClickListener mOnItemClickListener;

    private Context mContext;


    public List<PlateBannerBean> getData() {
        return mData;
    }

    /**
     * This calls no notify method, so new data shows only after the caller refreshes the adapter.
     */
    public void setData(List<PlateBannerBean> data) {
        mData = data;
    }


    public PlateBannerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out exactly one item, which matches getItemCount's zero-or-one
        // result.
        return new SingleLayoutHelper();
    }

    @Override
    public PlateBannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_holder_plate_banner, parent, false);
        PlateBannerHolder viewHolder = new PlateBannerHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PlateBannerHolder holder, int position) {
        //初始化轮播
        Banner banner = holder.mBannerTop;
        // An empty but non-null list still counts as one item, but the banner is then never
        // started.
        if (mData != null && mData.size() > 0){
            // Pages advance every 5000 ms, and start() comes last in the chain, after every
            // setting it uses.
            banner.setImages(mData)
                    .setImageLoader(new GlideImageLoader())
                    .setBannerStyle(2)
                    .setIndicatorGravity(7)
                    .setDelayTime(5000)
                    .start();
            // The cast needs the banner's parent to be a RelativeLayout. setIsTop takes effect
            // only on binds that happen after it is called.
            if (mIsTop) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                layoutParams.topMargin = 0;
                banner.setLayoutParams(layoutParams);
            }
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (mOnItemClickListener != null) {
                    // position is the banner page index, so it indexes mData directly; the adapter
                    // position sent with it comes from the holder.
                    mOnItemClickListener.onClick(holder.itemView, holder.getAdapterPosition(), mData.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : 1;
    }

    class PlateBannerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner_top)
        Banner mBannerTop;

        PlateBannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private boolean mIsTop;

    public void setIsTop(boolean isTop) {
        mIsTop = isTop;
    }
}
