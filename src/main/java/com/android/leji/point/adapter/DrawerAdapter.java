/*
 * Binds each category bean to a row by writing its name into tv_name. The row layout comes from
 * the constructor argument and must contain that view.
 */
package com.android.leji.point.adapter;

import android.support.annotation.LayoutRes;

import com.android.leji.R;
import com.android.leji.point.bean.PointClassBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DrawerAdapter extends BaseQuickAdapter<PointClassBean, BaseViewHolder> {

    public DrawerAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointClassBean item) {
        helper.setText(R.id.tv_name,item.getName());
    }
}
