/*
 * Shows each string item as an image loaded with Glide using the goods placeholder options. A tap
 * on iv_delete is registered as a child click, which BaseQuickAdapter reports to whatever
 * child-click listener the owner sets.
 */
package com.android.leji.mall.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 商品详情图列表: 每行一张图片(本地路径), 右上角可删除.
 */
public class GoodImgDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodImgDetailAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // The item string is handed directly to Glide as the load source; getGoodsOptions supplies
        // the placeholder and error options.
        Glide.with(mContext).load(item).apply(DefaultImgUtils.getGoodsOptions()).into(ivIcon);
        // Only registers iv_delete as a child-click view; deleting the row is left to the
        // adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
