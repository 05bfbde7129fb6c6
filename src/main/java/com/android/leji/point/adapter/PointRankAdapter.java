/*
 * Binds points ledger entries into rows: the stage label, the creation time as a date string, and
 * the signed amount, red for gains and grey otherwise.
 */
package com.android.leji.point.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;

import com.android.leji.R;
import com.android.leji.point.bean.PointRankBean;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PointRankAdapter extends BaseQuickAdapter<PointRankBean, BaseViewHolder> {

    public PointRankAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointRankBean item) {

        String points;
        // Only amounts above zero get the red colour and a "+" before AmountUtil's text. Zero and
        // negative amounts stay grey.
        if(item.getPoints()>0){
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#f33400"));
            points = "+" + AmountUtil.getIntValue(item.getPoints());
        }else{
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#a2a2a2"));
            points = AmountUtil.getIntValue(item.getPoints());
        }
        // Date(long) reads ctime as milliseconds since the epoch, and the formatter renders it in
        // the device's default time zone.
        SimpleDateFormat sdf   =   new   SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(item.getCtime());
        String ctime = sdf.format(date);

        helper.setText(R.id.tv_name, item.getStageStr())
                .setText(R.id.tv_date,ctime)
                .setText(R.id.tv_amount,points);
    }
}
