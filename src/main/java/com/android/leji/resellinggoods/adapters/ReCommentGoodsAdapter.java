/*
 * Binds each order detail line of an OrderInfooBean into a row of a goods-to-comment list. It
 * loads the goods image through Glide with the shared goods image options, then fills name,
 * description, price and quantity. The comment button is registered as a child click, so the
 * screen that owns the adapter decides what a tap on it does.
 */
package com.android.leji.resellinggoods.adapters;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.mall.bean.OrderInfooBean;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReCommentGoodsAdapter extends BaseQuickAdapter<OrderInfooBean.DetailListBean, BaseViewHolder> {
    public ReCommentGoodsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfooBean.DetailListBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getGoodsImg()).apply(DefaultImgUtils.getGoodsOptions()).into(iv_icon);
        helper.setText(R.id.tv_goods_name,item.getGoodsName());
        helper.setText(R.id.tv_goods_desc,item.getGoodsDesc());
        // The price is joined to an empty string, so its plain string form is shown with no
        // rounding or AmountUtil formatting.
        String price = ""+item.getPrice();
        helper.setText(R.id.tv_goods_price,"￥"+price);
        helper.setText(R.id.tv_keep_count,"x"+item.getNum());
        // Only registration happens here; the tap is delivered to whichever child-click listener
        // has been set on this adapter.
        helper.addOnClickListener(R.id.tv_comment);
    }
}
