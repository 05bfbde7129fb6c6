/*
 * Binds ant value records into rows showing source, time and an amount whose text, color and icon
 * depend on its sign.
 */
package com.android.leji.mine.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;

import com.android.leji.R;
import com.android.leji.mine.bean.AntsValueDetailsBean;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AntListAdapter extends BaseQuickAdapter<AntsValueDetailsBean.AntsValuesBean.AntsRecordsBean, BaseViewHolder> {

    public AntListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AntsValueDetailsBean.AntsValuesBean.AntsRecordsBean item) {
        String achievement;
        // Values above zero get "+", red text and the reward icon. Zero and negative values get
        // grey text and the pay icon. Every bind sets all three, so recycled rows never show a
        // previous record's color or icon. For example, a value of 0 shows the pay icon.
        if (item.getAntValue() > 0) {
            achievement = "+" + AmountUtil.getIntValue(item.getAntValue());
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#ff4242"));
            helper.setImageResource(R.id.img_show, R.drawable.reward_icon);
        } else {
            achievement = AmountUtil.getIntValue(item.getAntValue());
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#aaaaaa"));
            helper.setImageResource(R.id.img_show, R.drawable.pay_icon);
        }
        helper.setText(R.id.tv_name, item.getAccess())
                .setText(R.id.tv_date, item.getCreateTime())
                .setText(R.id.tv_amount, achievement);
    }
}
