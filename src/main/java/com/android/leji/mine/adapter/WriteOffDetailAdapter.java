/*
 * Shows each redeemed coupon as a row with its logo, its redemption code and a date labelled as
 * the write-off date, and hides the trailing icon.
 */
package com.android.leji.mine.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.mine.bean.CouponBean;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WriteOffDetailAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    public WriteOffDetailAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getLogo())
                .apply(DefaultImgUtils.getGoodsOptions())
                .into(iv_icon);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The date under the write-off label comes from the coupon's end time, read as epoch
        // milliseconds and formatted as year-month-day in the default time zone.
        Date date = new Date(item.getEndTime());
        String date_time = simpleDateFormat.format(date);

        helper.setText(R.id.tv_name, "兑换码:" + item.getSn())
                .setText(R.id.tv_num, "核销日期:" + date_time);

        ImageView iv_right=helper.getView(R.id.iv_right);
        // The right-hand icon is hidden on every bind, so no row in this list shows it.
        iv_right.setVisibility(View.GONE);
    }
}
