/*
 * Shows income records as rows. Action 1 is an order income, labelled with its order number and
 * shown as a plus-signed amount in one color. Any other action is labelled as a withdrawal and
 * shows the unsigned amount in a second color. The date text comes straight from the record.
 */
package com.android.leji.resellinggoods.adapters;

import android.graphics.Color;
import android.support.annotation.LayoutRes;

import com.android.leji.R;
import com.android.leji.resellinggoods.bean.ReIncomeBean;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReIncomeAdapter extends BaseQuickAdapter<ReIncomeBean, BaseViewHolder> {
    public ReIncomeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReIncomeBean item) {
        String price ;
        // Both branches set the price color because rows are recycled; setting it on one branch
        // only would let a row inherit the color of the record it showed before.
        if (item.getAction() == 1) {
            price = "+"+AmountUtil.getValue(item.getPrice());
            helper.setTextColor(R.id.tv_price, Color.parseColor("#f33400"));
        } else {
            price = AmountUtil.getValue(item.getPrice());
            helper.setTextColor(R.id.tv_price,Color.parseColor("#a2a2a2"));
        }


        // Action 1 gives "订单号:" (order number) followed by the order sn; every other action gives
        // the fixed text "提现" (withdrawal).
        helper.setText(R.id.tv_name, item.getAction() == 1 ? "订单号:" + item.getOrderSn() : "提现")
                .setText(R.id.tv_date, item.getCtimeStr())
                .setText(R.id.tv_price, price);
    }
}
