/*
 * Binds banner purchase records: banner image and type name, a class/position/sort description, a
 * date range with a day count, and a state label.
 */
package com.android.leji.mine.adapter;

import android.support.annotation.LayoutRes;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.mine.bean.BuyRecListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BuyRecAdapter extends BaseQuickAdapter<BuyRecListBean.OrderListBean, BaseViewHolder> {

    public BuyRecAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyRecListBean.OrderListBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getBannerImage()).into(ivIcon);
        helper.setText(R.id.tv_name, item.getBannerTypeName());
        helper.setText(R.id.tv_desc, item.getClassName() + " " + item.getBannerPositionName() + " " + item.getBannerSortName());
        // Begin and end are epoch milliseconds, formatted as month, day, hour and minute in the
        // device's default time zone. A new formatter is created on every bind.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        Date dateS = new Date(item.getBeginDate());
        Date dateE = new Date(item.getEndDate());
        String startT = sdf.format(dateS);
        String endT = sdf.format(dateE);
        // Counts whole days by dividing the millisecond difference by 86,400,000, truncating any
        // remainder. For example, a span of 216,000,000 ms (2.5 days) shows 2 days. The long
        // difference keeps the subtraction from overflowing.
        int days = (int) ((item.getEndDate() - item.getBeginDate()) / (1000 * 60 * 60 * 24));
        // Html.fromHtml colors only the day-count part of the text.
        helper.setText(R.id.tv_days, Html.fromHtml(startT + " 至 " + endT + "  <font color=\"#FF5902\">共" + days + "天</>"));
        TextView tvState = helper.getView(R.id.tv_state);
        // A recState other than 0, 1 or 2 leaves the text and background unset, so a recycled row
        // keeps the previous record's label.
        if (item.getRecState() == 0) {
            tvState.setText("待推广");
            tvState.setBackgroundResource(R.drawable.bg_tv_state_shape);
        } else if (item.getRecState() == 1) {
            tvState.setText("推广中");
            tvState.setBackgroundResource(R.drawable.bg_tv_state_shape1);
        } else if (item.getRecState() == 2) {
            tvState.setText("已推广");
            tvState.setBackgroundResource(R.drawable.bg_tv_state_shape2);
        }

    }
}
