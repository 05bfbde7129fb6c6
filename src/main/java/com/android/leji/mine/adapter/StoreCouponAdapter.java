/*
 * Binds store coupons to rows showing name, expiry date and shop name, then styles each row by
 * state and type. Every bind first hides the logo, cash and discount views and sets the usable
 * background. It then reapplies only what the current item needs, since rows are recycled between
 * items.
 */
package com.android.leji.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.leji.R;
import com.android.leji.mine.bean.CouponBean;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StoreCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    private Context mContext;

    public StoreCouponAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // The end time is read as epoch milliseconds and formatted as year-month-day in the
        // device's default time zone, with a new formatter built for each row.
        long endTime = item.getEndTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(endTime);
        String date_time = simpleDateFormat.format(date);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_date, "使用期限至:" + date_time)
                .setText(R.id.tv_bus_name, item.getShopName());

        RelativeLayout mLayout = helper.getView(R.id.rl_layout);
        helper.setGone(R.id.iv_icon,false)
                .setGone(R.id.cash_coupon,false)
                .setGone(R.id.discount_coupon,false);

        ((RelativeLayout) helper.getView(R.id.rl_layout)).setBackgroundResource(R.drawable.bg_coupon_touse);
        // Either state 1 or status 2 is enough to switch to the invalid background.
        if (item.getState() == 1 || item.getStatus() == 2) {
            mLayout.setBackgroundResource(R.drawable.bg_coupon_invild);

        }

        RelativeLayout titleContainer = (RelativeLayout) helper.getView(R.id.fl_title);
        //判断优惠卷类型的背景色
        if (item.getType() == 2) {
            // Type 2 shows the shop logo on a white title area. Types 3 and 4 use the order price
            // colour and reveal the discount or the cash block. Any other type leaves all three
            // views hidden.
            titleContainer.setBackgroundColor(Color.parseColor("#ffffff"));
            ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
            iv_icon.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getLogo()).apply(DefaultImgUtils.getGoodsOptions()).into(iv_icon);
        } else if (item.getType() == 3) {
            titleContainer.setBackgroundColor(mContext.getResources().getColor(R.color.aliwx_order_price_color));
            helper.setGone(R.id.discount_coupon,true)
                    .setText(R.id.tv_discount_price, String.valueOf(item.getDiscount()));
        } else if (item.getType() == 4) {
            titleContainer.setBackgroundColor(mContext.getResources().getColor(R.color.aliwx_order_price_color));
            // The cash amount is truncated to an int, so a price of 9.9 shows as 9; the discount
            // is shown as its plain string value.
            helper.setGone(R.id.cash_coupon,true)
                    .setText(R.id.tv_cash_price, String.valueOf((int) item.getPrice()));
        }
    }
}
