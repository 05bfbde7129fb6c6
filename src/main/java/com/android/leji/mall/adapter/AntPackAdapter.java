/*
 * A BaseQuickAdapter typed on GoodsInfoBean whose convert is empty, so each row shows its inflated
 * layout with no data bound.
 */
package com.android.leji.mall.adapter;

import android.support.annotation.LayoutRes;

import com.android.leji.mall.bean.GoodsInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AntPackAdapter extends BaseQuickAdapter<GoodsInfoBean, BaseViewHolder> {

    /**
     * Only a layout constructor; data is supplied through the base class.
     */
    public AntPackAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoBean item) {

    }
}
