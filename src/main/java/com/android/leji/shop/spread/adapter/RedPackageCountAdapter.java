/*
 * Binds draw records for coupon and red-packet statistics; each row shows a time, a user name and
 * the prize won, with the prize text depending on the prize type.
 */
package com.android.leji.shop.spread.adapter;

import com.android.leji.R;
import com.android.leji.shop.spread.bean.RedCountRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 营销统计 优惠券 和 红包  统计
 */

public class RedPackageCountAdapter extends BaseQuickAdapter<RedCountRecordBean,BaseViewHolder> {

    public RedPackageCountAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedCountRecordBean item) {
        helper.setText(R.id.tv_time,item.getTimeStr());
        helper.setText(R.id.tv_name,item.getUsername());
        // Type 1 shows the coupon title, 2 the integral count with a 乐豆 suffix and 3 the goods
        // name. Any other type leaves tv_prize with the text from the row's last bind.
        switch (item.getPrizeType()){
            case 1:
                helper.setText(R.id.tv_prize,item.getCouponTitle());
                break;
            case 2:
                helper.setText(R.id.tv_prize,item.getIntegralNum()+"乐豆");
                break;
            case 3:
                helper.setText(R.id.tv_prize,item.getGoodsName());
                break;
        }
    }
}
