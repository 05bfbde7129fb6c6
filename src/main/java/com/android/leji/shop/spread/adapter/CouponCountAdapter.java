/*
 * Binds coupon receive or use records; the tab index passed in picks which date is shown and
 * whether the order code appears.
 */
package com.android.leji.shop.spread.adapter;

import com.android.leji.R;
import com.android.leji.shop.spread.bean.CouponCountBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 优惠券领取/使用记录
 */

public class CouponCountAdapter extends BaseQuickAdapter<CouponCountBean,BaseViewHolder> {

    /**
     * 0 means the receive list, which shows the get date and hides the order code; any other value
     * shows the use date and the order code.
     */
    private int mPositon;

    public CouponCountAdapter(int layoutResId,int position) {
        super(layoutResId);
        mPositon = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponCountBean item) {
        helper.setGone(R.id.tv_code,mPositon != 0);
        helper.setText(R.id.tv_time,mPositon == 0 ? item.getGetDateStr() : item.getUseDateStr())
                .setText(R.id.tv_name,item.getNickname())
                .setText(R.id.tv_code,item.getOrderCode());
    }
}
