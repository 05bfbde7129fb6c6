/*
 * Binds OrderInfooBean detail lines into refund detail rows. Each row gets a Glide image with the
 * shared goods options, the name, the description, the price filled into the rmb string resource
 * and an "x"-prefixed quantity.
 */
package com.android.leji.resellinggoods.adapters;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.common.JString;
import com.android.leji.R;
import com.android.leji.mall.bean.OrderInfooBean;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReRefundInfoAdapter extends BaseQuickAdapter<OrderInfooBean.DetailListBean, BaseViewHolder> {


    public ReRefundInfoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfooBean.DetailListBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // The goods image uses the same shared default options as the other goods rows.
        Glide.with(mContext).load(item.getGoodsImg()).apply(DefaultImgUtils.getGoodsOptions()).into(iv_icon);
        helper.setText(R.id.tv_goods_name, item.getGoodsName()).
                setText(R.id.tv_goods_desc, item.getGoodsDesc()).
                setText(R.id.tv_goods_price, JString.format(mContext, R.string.rmb, Double.valueOf(item.getPrice()))).
                setText(R.id.tv_keep_count, "x" + item.getNum());
    }
}
