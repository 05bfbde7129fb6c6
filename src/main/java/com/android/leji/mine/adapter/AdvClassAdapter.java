/*
 * Shows each ad class name in black when its bean is marked selected and in grey otherwise.
 * Selection lives only on the bean, so the bean must change and the row rebind for the color to
 * update.
 */
package com.android.leji.mine.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.mine.bean.AdPositionDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdvClassAdapter extends BaseQuickAdapter<AdPositionDetailBean, BaseViewHolder> {
    public AdvClassAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdPositionDetailBean item) {
        TextView tvClass=helper.getView(R.id.tv_class);
        tvClass.setText(item.getClassName());
        // Both branches set a color so a recycled row never keeps the previous item's color.
        if (item.isSelected()){
            tvClass.setTextColor(Color.parseColor("#000000"));
        }
        else {
            tvClass.setTextColor(Color.parseColor("#999999"));
        }
    }
}
