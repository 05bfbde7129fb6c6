/*
 * Binds each order line item to a review row: loads the goods image, fills in the name,
 * description, formatted price and quantity, and forwards taps on the comment button to the
 * adapter's child-click listener.
 */
package com.android.leji.mine.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.common.JString;
import com.android.leji.R;
import com.android.leji.mine.bean.OrderInfoBean;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 功能介绍：评论商品
 */
public class CommentGoodsAdapter extends BaseQuickAdapter<OrderInfoBean.DetailListBean, BaseViewHolder> {


    public CommentGoodsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.DetailListBean item) {

        ImageView ivIcon = helper.getView(R.id.iv_icon);

        // The image is loaded with the shared default goods options from DefaultImgUtils.
        Glide.with(mContext).load(item.getGoodsImg()).apply(DefaultImgUtils.getGoodsOptions()).into(ivIcon);

        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        helper.setText(R.id.tv_goods_desc, item.getGoodsDesc());
        // The price text is built by JString.format from the R.string.rmb format resource and the
        // item price.
        helper.setText(R.id.tv_goods_price, JString.format(mContext, R.string.rmb, item.getPrice()));
        // The quantity gets an "x" prefix, so a num of 3 reads "x3".
        helper.setText(R.id.tv_keep_count, "x" + item.getNum());

        // Only tv_comment is registered, so only taps on it reach the screen's item-child click
        // listener.
        helper.addOnClickListener(R.id.tv_comment);
    }
}
