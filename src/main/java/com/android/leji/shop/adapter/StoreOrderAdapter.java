/*
 * Binds StoreOrderBean rows with the order code after the label 订单号 (order number), the state
 * text, the amount formatted by AmountUtil.getValue and the creation time string.
 */
package com.android.leji.shop.adapter;

import android.support.annotation.LayoutRes;

import com.android.leji.R;
import com.android.leji.shop.bean.StoreOrderBean;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StoreOrderAdapter extends BaseQuickAdapter<StoreOrderBean, BaseViewHolder> {

    public StoreOrderAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreOrderBean item) {
        helper.setText(R.id.tv_name, "订单号:" + item.getOrderCode())
                .setText(R.id.tv_state, item.getStateText())
                .setText(R.id.tv_price, AmountUtil.getValue(item.getMoney()))
                .setText(R.id.tv_date, item.getCtimeStr());
    }
}
