/*
 * Builds the edit rows for a shop's banner list. Each row shows its image and a 1-based banner
 * label, plus either a linked goods block or a custom URL line depending on the banner type. The
 * up, delete, add-link and image-container views are reported as child clicks. The up/delete bar
 * is removed on the first data row.
 */
package com.android.leji.shop.editshop.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.editshop.bean.StoreBannerBean;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopEdtBannerAdapter extends BaseQuickAdapter<StoreBannerBean, BaseViewHolder> {

    public ShopEdtBannerAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBannerBean item) {

        final int adapterPosition = helper.getAdapterPosition();
        // Both optional sections are hidden first, so a recycled holder drops the previous
        // banner's content. The switch below re-shows only the section that matches this type.
        helper.addOnClickListener(R.id.tv_up)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_add_link)
                .addOnClickListener(R.id.fl_container)
                .setGone(R.id.ll_up_delete, adapterPosition != getHeaderLayoutCount())
                .setGone(R.id.ll_good_container, false)
                .setGone(R.id.tv_link, false);

        ImageView iv = helper.getView(R.id.iv_icon);
        // imgPath takes priority when it is non-empty; otherwise the image field is loaded.
        if (!TextUtils.isEmpty(item.getImgPath())) {
            Glide.with(mContext).load(item.getImgPath()).into(iv);
        } else {
            Glide.with(mContext).load(item.getImage()).into(iv);
        }
        // Subtracting the header count and adding one numbers data rows from 1. For example, with
        // one header, adapter position 1 gets label number 1.
        helper.setText(R.id.tv_name, "轮播图"+(adapterPosition - getHeaderLayoutCount() + 1));

        // For types other than 2 and 4, both the goods block and the link line stay hidden.
        switch (item.getType()) {
            case 2:
                // 单品
                helper.setVisible(R.id.ll_good_container,true)
                        .setText(R.id.tv_good_name, item.getGoodsName())
                        .setText(R.id.tv_amount, AmountUtil.getIntValue2(item.getGoodsPrice()))
                        .setText(R.id.tv_ant_value, AmountUtil.getIntValue2(item.getAntValue()));
                ImageView ivGood = helper.getView(R.id.iv_pic);
                Glide.with(mContext).load(item.getGoodsImage()).into(ivGood);
                break;
            case 4:
                // 自定义链接
                helper.setVisible(R.id.tv_link,true)
                        .setText(R.id.tv_link,"自定义链接 : "+item.getWebUrl());
                break;
        }
    }
}
