/*
 * Binds one points-history record per row. Positive amounts get a plus sign, a highlight color and
 * the income icon. All others are grey with the pay icon. The action name and creation time
 * complete the row.
 */
package com.android.leji.mine.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;

import com.android.leji.R;
import com.android.leji.mine.bean.IntegralListBean;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 功能介绍：积分明细
 */
public class IntegralListAdapter extends BaseQuickAdapter<IntegralListBean, BaseViewHolder>{

    public IntegralListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralListBean item) {

        String amount;
        // Only values above zero take the "+" branch. Zero falls to the grey pay style, and
        // AmountUtil.getIntValue supplies the number text in both branches.
        if(item.getIntegral() > 0){

            amount = "+" + AmountUtil.getIntValue(item.getIntegral());
            helper.setTextColor(R.id.tv_amount,Color.parseColor("#f33400"));
            helper.setImageResource(R.id.img_show, R.drawable.wallet_income);
        }else{
            amount = AmountUtil.getIntValue(item.getIntegral());
            helper.setTextColor(R.id.tv_amount,Color.parseColor("#a2a2a2"));
            helper.setImageResource(R.id.img_show, R.drawable.wallet_pay);
        }


        helper.setText(R.id.tv_name,item.getActionName())
                .setText(R.id.tv_date,item.getCreateTime())
                .setText(R.id.tv_amount,amount);
    }
}
