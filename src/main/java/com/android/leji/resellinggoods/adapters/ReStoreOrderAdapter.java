/*
 * Binds each store order to one list row: an order-number label, the order amount formatted by
 * AmountUtil, the creation date from ReStoreOrderBean.getCtimeStr, and a status word picked from
 * the numeric order state. BaseQuickAdapter inflates rows from the layout id given to the
 * constructor and calls convert once per bound row.
 */
package com.android.leji.resellinggoods.adapters;

import android.support.annotation.LayoutRes;

import com.android.leji.R;
import com.android.leji.resellinggoods.bean.ReStoreOrderBean;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReStoreOrderAdapter extends BaseQuickAdapter<ReStoreOrderBean, BaseViewHolder> {


    public ReStoreOrderAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReStoreOrderBean item) {
        // String concatenation turns a null order number into the text "null" after the label, not
        // an exception.
        helper.setText(R.id.tv_name, "订单号:"+item.getOrderSn())
                .setText(R.id.tv_price, AmountUtil.getValue(item.getOrderAmount()))
                .setText(R.id.tv_date, item.getCtimeStr());
        // Only the five listed state values write tv_state; any other value sets no status text
        // for this row.
        switch (item.getOrderState()){
            case 0://订单取消
                helper.setText(R.id.tv_state, "已取消");
                break;
            case 10://新订单
                helper.setText(R.id.tv_state, "未付款");
                break;
            case 20://付款
                helper.setText(R.id.tv_state, "已付款");
                break;
            case 30://发货
                helper.setText(R.id.tv_state, "已发货");
                break;
            case 40://完成
                helper.setText(R.id.tv_state, "已收货");
                break;
        }
    }
}
