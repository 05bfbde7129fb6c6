/*
 * Binds each performance record into a row showing its action name, date and a signed, colored
 * amount.
 */
package com.android.leji.mine.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;

import com.android.leji.R;
import com.android.leji.mine.bean.AchievementBean;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AchievementAdapter extends BaseQuickAdapter<AchievementBean.DataListBean, BaseViewHolder> {


    public AchievementAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchievementBean.DataListBean item) {
        String achievement;
        // Only values above zero get a "+" prefix and the orange-red color. Zero and negative
        // values use grey and no prefix. Both branches set a color, so a recycled row never keeps
        // the previous record's color. For example, 0 shows grey with no plus sign.
        if (item.getPerformance() > 0) {
            achievement = "+" + AmountUtil.getIntValue(item.getPerformance());
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#f33400"));
        } else {
            achievement = AmountUtil.getIntValue(item.getPerformance());
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#a2a2a2"));
        }
        helper.setText(R.id.tv_name, item.getActionName())
                .setText(R.id.tv_date, item.getCreateTimeStr())
                .setText(R.id.tv_amount, achievement);
    }
}
