/*
 * Binds flash-sale goods rows. Each bind loads the image, sets the name, sale price and regular
 * price, strikes through the regular price, and shows the difference between the two as a saving.
 * It then re-initialises the row's TimerView with this item's begin time, end time and state.
 * Padding is chosen by position and style: the first row becomes 10 dp on every side unless style
 * is 1, and every other row gets the original padding captured once. The attach and detach
 * overrides only log after calling super.
 */
package com.android.leji.shop.editshop.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.JLog;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.android.leji.utils.DefaultImgUtils;
import com.android.leji.views.TimerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MultyItemSeckillAdapter extends BaseQuickAdapter<ShopMultyPlateImgListBean, BaseViewHolder
        > {
    private int mCountDownType;
    private int mStyle;
    /**
     * Holds left, top, right and bottom padding, read lazily from the first row ever bound. It is
     * shared by all later binds.
     */
    private int[] mItemPadding;

    public MultyItemSeckillAdapter(int layoutResId, int style) {
        super(layoutResId);
        mStyle = style;

    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopMultyPlateImgListBean item) {
        JLog.e("秒杀活动开启定时任务-->");
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getGoodsImage()).apply(DefaultImgUtils.getGoodsOptions
                ()).into(ivIcon);
        // The prices and the saving are concatenated as returned by the getters. The difference is
        // computed at bind time with no rounding or formatting.
        helper.setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_sec_price, "￥" + item.getSecKillPrice())
                .setText(R.id.tv_price, "￥" + item.getGoodsPrice())
                .setText(R.id.tv_diff_price, "省"
                        + (item.getGoodsPrice() - item.getSecKillPrice()) + "元");
        TextView tvPrice = helper.getView(R.id.tv_price);
        // Paint.setFlags replaces all existing flags with strike-through, which clears
        // anti-aliasing; that is why the next line turns anti-aliasing back on.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice.getPaint().setAntiAlias(true);
        TimerView timerView = helper.getView(R.id.timer_view);
        timerView.setNumberColor(Color.parseColor("#ffff4341"));
        // init runs on every bind so a recycled row takes this item's times and state rather than
        // the previous item's.
        timerView.init(item.getSecKillBeginTime(), item.getSecKillEndTime(), item.getState());
        int position = helper.getAdapterPosition();
        // The capture must happen before any row is given the 10 dp padding. Otherwise a recycled
        // first row would supply altered values, and other rows could not be restored to the
        // layout's own padding.
        if (mItemPadding == null) {
            mItemPadding = new int[]{helper.itemView.getPaddingLeft(), helper.itemView.getPaddingTop(),
                    helper.itemView.getPaddingRight(), helper.itemView.getPaddingBottom()};
        }
        // Position 0 counts header rows as well, so a header at 0 means no data row gets the 10 dp
        // padding. With style 1, the first row keeps the original padding.
        if (position == 0 && mStyle != 1) {
            int padding = Jdp2px.dip2px(mContext, 10);
            helper.itemView.setPadding(padding, padding, padding, padding);
        } else {
            helper.itemView.setPadding(mItemPadding[0], mItemPadding[1], mItemPadding[2], mItemPadding[3]);
        }

    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        JLog.e("onViewDetachedFromWindowChild");

    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        JLog.e("onViewAttachedToWindowChild");
    }
}
