/*
 * Binds withdrawal records with the account name followed by the account number in parentheses, so
 * "Bank" and "6222" show as Bank(6222). It also shows the amount formatted by AmountUtil.getValue,
 * the creation time and the state text.
 */
package com.android.leji.shop.adapter;

import android.support.annotation.LayoutRes;

import com.android.leji.R;
import com.android.leji.shop.bean.WithdrawListBean;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 提现流程列表
 */
public class WithdrawListAdapter extends BaseQuickAdapter<WithdrawListBean, BaseViewHolder> {

    public WithdrawListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawListBean item) {
        helper.setText(R.id.tv_name, item.getAccountStr() + "(" + item.getAccountNo() + ")")
                .setText(R.id.tv_price, AmountUtil.getValue(item.getPrice()))
                .setText(R.id.tv_date, item.getCtimeStr())
                .setText(R.id.tv_state, item.getStateStr());
    }
}
