/*
 * Shows each item's content text directly in the row.
 */
package com.android.leji.shop.adapter;

import android.widget.TextView;

import com.android.leji.shop.bean.CdynamicsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CdynamicsAdapter extends BaseQuickAdapter<CdynamicsBean, BaseViewHolder> {


    public CdynamicsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CdynamicsBean item) {
        // The row's root view itself is used as the TextView, so the layout's root must be a
        // TextView or this cast throws.
        TextView tv = (TextView) helper.itemView;

        tv.setText(item.getContent());
    }
}
