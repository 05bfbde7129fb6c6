/*
 * Binds one order per row, made of header texts plus a nested list of that order's goods. A tap on
 * any goods row acts as a tap on the whole order row.
 */
package com.android.leji.shop.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.leji.R;
import com.android.leji.shop.bean.OrderRecordData;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 订货记录: one order of a customer with its goods (OrderRecordItemAdapter). A tap on a goods row
 * counts as a tap on the order.
 */
public class OrderRecordAdapter extends BaseQuickAdapter<OrderRecordData, BaseViewHolder> {

    public OrderRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderRecordData item) {
        // The money is formatted by AmountUtil.getIntValue2 and shown after the ￥ sign.
        helper.setText(R.id.tv_code, item.getOrderCode())
                .setText(R.id.tv_state, item.getStateText())
                .setText(R.id.tv_date, item.getCtimeStr())
                .setText(R.id.tv_money, "￥" + AmountUtil.getIntValue2(item.getMoney()));
        RecyclerView goodsView = helper.getView(R.id.list_view);
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // never shows the goods of the order it held before.
        goodsView.setLayoutManager(new LinearLayoutManager(mContext));
        OrderRecordItemAdapter goodsAdapter = new OrderRecordItemAdapter(R.layout.item_order_record_goods);
        goodsView.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(item.getGoodsList());
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // helper is final because this listener captures it. Clicking itemView runs
                // whatever click listener the row itself has.
                helper.itemView.performClick();
            }
        });
    }
}
