/*
 * Fills each list row with a refund entry's time and progress text through BaseQuickAdapter's
 * convert callback.
 */
package com.android.leji.mine.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.android.leji.R;
import com.android.leji.mine.bean.RefundBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RefundAdapter extends BaseQuickAdapter<RefundBean, BaseViewHolder> {
    private Context mContext;
    /**
     * The context is stored in this class's own field, which hides the base adapter's mContext
     * inside this class.
     */
    public RefundAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, RefundBean item) {
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_progress, item.getText());

    }
}
