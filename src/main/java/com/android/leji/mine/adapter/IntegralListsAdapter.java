/*
 * Binds one integrals record per row. The record's value chooses the style: red with a "+" prefix
 * and income_icon when positive, otherwise grey with roll_out_icon. The access text and creation
 * time fill the rest.
 */
package com.android.leji.mine.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;

import com.android.leji.R;
import com.android.leji.mine.bean.IntegralsValuesBean;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 功能介绍：积分明细
 */
public class IntegralListsAdapter extends BaseQuickAdapter<IntegralsValuesBean.DataBean.IntegralsRecordsBean, BaseViewHolder>{

    public IntegralListsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralsValuesBean.DataBean.IntegralsRecordsBean item) {

        String amount;
        // A value of 0 takes the else branch and gets no sign and the roll-out icon. No sign is
        // added here to negative values; any sign comes only from AmountUtil.getIntValue.
        if(item.getValue() > 0){
            amount = "+" + AmountUtil.getIntValue(item.getValue());
            helper.setTextColor(R.id.tv_amount,Color.parseColor("#ff4242"));
            helper.setImageResource(R.id.img_show,R.drawable.income_icon);
        }else{
            amount = AmountUtil.getIntValue(item.getValue());
            helper.setTextColor(R.id.tv_amount,Color.parseColor("#aaaaaa"));
            helper.setImageResource(R.id.img_show,R.drawable.roll_out_icon);
        }

        helper.setText(R.id.tv_name,item.getAccess())
                .setText(R.id.tv_date,item.getCreateTime())
                .setText(R.id.tv_amount,amount);
    }
}
