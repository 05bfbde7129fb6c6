/*
 * Binds flash-sale statistics rows, putting each record's time, user name and order number into
 * the time, name and prize text views.
 */
package com.android.leji.shop.spread.adapter;

import com.android.leji.R;
import com.android.leji.shop.spread.bean.SecKillCountBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 秒杀统计
 */

public class SecKillCountAdapter extends BaseQuickAdapter<SecKillCountBean,BaseViewHolder> {

    public SecKillCountAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecKillCountBean item) {
        helper.setText(R.id.tv_time,item.getTimeStr())
                .setText(R.id.tv_name,item.getUserName())
                .setText(R.id.tv_prize,item.getOrderSn());
    }
}
