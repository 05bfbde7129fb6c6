/*
 * Binds ranking entries into rows and shows only each entry's user name.
 */
package com.android.leji.mine.adapter;

import android.support.annotation.LayoutRes;

import com.android.leji.R;
import com.android.leji.mine.bean.RankListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CollectionAdapter extends BaseQuickAdapter<RankListBean.RankingListBean, BaseViewHolder> {

    public CollectionAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListBean.RankingListBean item) {
        helper.setText(R.id.tv_name,item.getUserName());
    }
}
