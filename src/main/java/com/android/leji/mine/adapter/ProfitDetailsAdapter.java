/*
 * Binds one profit record per row: a description, a time, and a signed amount whose color and icon
 * show the amount's direction. It keeps no state of its own; each call uses only the record passed
 * in.
 */
package com.android.leji.mine.adapter;

import android.graphics.Color;

import com.android.leji.R;
import com.android.leji.mine.bean.ProfitDetailsBean;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProfitDetailsAdapter extends BaseQuickAdapter<ProfitDetailsBean.DataBean.PersonalDivisionRecordsBean, BaseViewHolder> {
    public ProfitDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitDetailsBean.DataBean.PersonalDivisionRecordsBean item) {

        String capitalNumer;
        // Only amounts strictly above zero count as income: they get a "+" prefix, the red text
        // color and the income icon. Zero and negative amounts get no prefix, grey text and the
        // outgoing icon. For example, a value of 0 takes the else branch.
        if (item.getSettleAntValue()>0){
            capitalNumer = "+"+ AmountUtil.getIntValue(item.getSettleAntValue());
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#ff4242"));
            helper.setImageResource(R.id.img_show,R.drawable.wallet_income);
        }else {
            // No sign is added here, so a negative value shows whatever sign
            // AmountUtil.getIntValue puts in its output.
            capitalNumer = AmountUtil.getIntValue(item.getSettleAntValue());
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#aaaaaa"));
            helper.setImageResource(R.id.img_show,R.drawable.roll_out_icon);
        }

        helper.setText(R.id.tv_name, item.getAccess())
                .setText(R.id.tv_date, item.getCreateTime())
                .setText(R.id.tv_amount, capitalNumer);

    }
}
