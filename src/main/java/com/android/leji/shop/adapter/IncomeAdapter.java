/*
 * Shows income records: signed, coloured amounts, a label that is either an order number or a
 * withdrawal, and the record's time string.
 */
package com.android.leji.shop.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;

import com.android.leji.R;
import com.android.leji.shop.bean.IncomeBean;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class IncomeAdapter extends BaseQuickAdapter<IncomeBean, BaseViewHolder> {


    public IncomeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean item) {

        String mPrice;
        // Only a strictly positive price gets a "+" and red #f33400, so 12.5 shows as "+" plus
        // getValue(12.5). Zero or negative values show unchanged in grey #a2a2a2.
        if (item.getPrice() > 0) {
            mPrice = "+" + AmountUtil.getValue(item.getPrice());
            helper.setTextColor(R.id.tv_price, Color.parseColor("#f33400"));
        } else {
            mPrice = AmountUtil.getValue(item.getPrice());
            helper.setTextColor(R.id.tv_price, Color.parseColor("#a2a2a2"));
        }



        // Action 1 labels the row with its order number, and any other action is labelled "提现"
        // (withdrawal).
        helper.setText(R.id.tv_name, item.getAction() == 1 ? "订单号:" + item.getOrderSn() : "提现")
                .setText(R.id.tv_date, item.getCtimeStr())
                .setText(R.id.tv_price, mPrice);
    }
}
