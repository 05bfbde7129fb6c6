/*
 * Binds PlateFullInfo goods entries to rows showing the image, name, sale price and agent price.
 * PlateFullInfoAdapter creates one of these for each type-4 or type-5 horizontal strip.
 */
package com.android.leji.shop.adapter;

import android.support.annotation.LayoutRes;
import android.text.Html;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.bean.PlateFullInfo;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SingleListViewAdapter extends BaseQuickAdapter<PlateFullInfo.GoodsListBean, BaseViewHolder> {
    public SingleListViewAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlateFullInfo.GoodsListBean item) {
        ImageView iv = helper.getView(R.id.iv_icon);
        // Loads with no request options, unlike the goods images in the parent adapter.
        Glide.with(mContext).load(item.getGoodsImage()).into(iv);
        // Html.fromHtml makes the price labels grey, and AmountUtil.getIntValue2 formats the
        // amounts shown after the ¥ sign.
        helper.setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_sell_price, Html.fromHtml("<font color=\"#999999\">销售价:</> ￥" + AmountUtil.getIntValue2(item.getGoodsPrice())))
                .setText(R.id.tv_agent_price, Html.fromHtml("<font color=\"#999999\">代理价:</> ￥" + AmountUtil.getIntValue2(item.getGoodsMasterPrice())));
    }
}
