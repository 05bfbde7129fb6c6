/*
 * Shows logistics tracking steps as a timeline, with each row's station text and time. The row at
 * adapter position 0 is styled as the start, with orange text and the start marker. Every other
 * row uses the caption color and the center marker.
 */
package com.android.leji.mine.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.mine.bean.LogisticsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 功能介绍：物流
 */
public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean.DataListBean, BaseViewHolder>{

    public LogisticsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean.DataListBean item) {

        helper.setText(R.id.tv_station,item.getContext()).
                setText(R.id.tv_date,item.getTime());

        // Both branches set color and marker, so a recycled row that was first loses that styling
        // when it is rebound further down.
        if(helper.getAdapterPosition() == 0){
            helper.setTextColor(R.id.tv_station,mContext.getResources().getColor(R.color.orage));
            helper.setTextColor(R.id.tv_date,mContext.getResources().getColor(R.color.orage));
        }else{
            helper.setTextColor(R.id.tv_station,mContext.getResources().getColor(R.color.color_caption));
            helper.setTextColor(R.id.tv_date,mContext.getResources().getColor(R.color.color_caption));
        }

        ImageView iv_icon = helper.getView(R.id.iv_icon);

        if(helper.getAdapterPosition() == 0){
            iv_icon.setBackgroundResource(R.drawable.bg_time_start);
        }else{
            iv_icon.setBackgroundResource(R.drawable.bg_time_center);
        }
    }
}
