/*
 * Binds a list of names, one per row, and marks each row whose item is flagged as selected.
 */
package com.android.leji.mall.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.android.leji.R;
import com.android.leji.mall.bean.ResellingListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResellingListAdapter extends BaseQuickAdapter<ResellingListBean, BaseViewHolder> {
    private Context mContext;

    public ResellingListAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResellingListBean item) {
        // setVisible hides with INVISIBLE, so the marker keeps its space and the names stay
        // aligned.
        helper.setText(R.id.txt_title, item.getName())
                .setVisible(R.id.txt_select, item.isIsclick());
    }
}
