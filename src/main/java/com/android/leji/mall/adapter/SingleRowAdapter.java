/*
 * Shows a list of goods as one horizontal strip inside a vlayout DelegateAdapter section.
 * getItemCount reports a single item whenever data is set. onBindViewHolder then fills that item's
 * LinearLayout with one square image view per goods entry. Images load through Glide, and a tap on
 * any image is reported to the optional VOnItemClickListener with the tapped bean. setData
 * replaces the content and triggers a full rebind.
 */
package com.android.leji.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.android.leji.R;
import com.android.leji.app.MyApp;
import com.android.leji.mall.bean.GoodsListBean;
import com.android.leji.utils.DefaultImgUtils;
import com.android.leji.utils.VOnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SingleRowAdapter extends DelegateAdapter.Adapter<SingleRowAdapter.SingleRowViewHolder> {
    /**
     * Context used both for inflating layouts and as the Glide request owner.
     */
    private Context mContext;
    private VOnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(VOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Backing list: null means no data yet, and then the section has zero items.
     */
    private List<GoodsListBean.GoodsList> mData;


    /**
     * On the first call the caller's list itself becomes the backing list. Later calls clear that
     * list and copy the new entries into it, so the adapter keeps the same list object after the
     * first call.
     */
    public void setData(List<GoodsListBean.GoodsList> data) {
        if (mData != null) {
            mData.clear();
            mData.addAll(data);
        } else {
            mData = data;
        }
        notifyDataSetChanged();
    }

    public SingleRowAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single-item layout helper, matching getItemCount, which never returns more than 1.
        return new SingleLayoutHelper();
    }

    @Override
    public SingleRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row parent-based LayoutParams
        // without adding it yet; the RecyclerView adds it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_holder_single_row, parent, false);
        SingleRowViewHolder viewHolder = new SingleRowViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SingleRowViewHolder holder, int position) {
        if (mData == null || mData.size() < 0) {
            return;
        }
        // The single holder is rebound on every data change, so old image views are removed first;
        // without this, each rebind would append a second copy of every goods image.
        holder.mLayoutGoods.removeAllViews();
        for (final GoodsListBean.GoodsList bean : mData) {
            // Inflated against the LinearLayout but not attached, so getLayoutParams below returns
            // LinearLayout.LayoutParams and the cast succeeds.
            View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_image, holder.mLayoutGoods, false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            // The margin is in raw pixels, not dp, and spaces each image from the next one in the
            // strip.
            layoutParams.rightMargin = 4;
            view.setLayoutParams(layoutParams);
            ImageView mIvPic = (ImageView) view.findViewById(R.id.iv_icon);
            ViewGroup.LayoutParams params = mIvPic.getLayoutParams();
            // The image is a square of screen width / 2.5. For example, 1080 px gives 432 px, so
            // about two and a half images are visible before scrolling.
            params.width = (int) (MyApp.getScreenWidth() / 2.5);
            params.height = (int) (MyApp.getScreenWidth() / 2.5);
            mIvPic.setLayoutParams(params);
            Glide.with(mContext).load(bean.getImage()).apply(DefaultImgUtils.getGoodsOptions()).into(mIvPic);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The position argument is always 0, because every image sits in the one
                        // adapter item; the tapped goods is identified by the bean argument
                        // instead.
                        mOnItemClickListener.onClick(v, 0, bean);
                    }
                }
            });
            holder.mLayoutGoods.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        // The strip is either absent or one row, independent of how many goods the list holds; an
        // empty non-null list still yields one (empty) row.
        return (mData == null) ? 0 : 1;
    }


    /**
     * BaseViewHolder is used as the holder type; ButterKnife fills mLayoutGoods from the row view
     * at construction.
     */
    class SingleRowViewHolder extends BaseViewHolder {
        @BindView(R.id.layout_goods)
        LinearLayout mLayoutGoods;

        SingleRowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
