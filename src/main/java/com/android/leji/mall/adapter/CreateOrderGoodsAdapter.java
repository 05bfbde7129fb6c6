/*
 * A BaseQuickAdapter for the goods in a pre-order. Each row loads the goods image with Glide and
 * sets the name, a price formatted through the rmb string resource, and the quantity as "x" plus
 * the count. Spec value names are joined into a description, but the description view is set
 * invisible.
 */
package com.android.leji.mall.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.JString;
import com.android.leji.R;
import com.android.leji.mall.bean.PreOrderBean;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CreateOrderGoodsAdapter extends BaseQuickAdapter<PreOrderBean.PreOrderGoods, BaseViewHolder> {

    public CreateOrderGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<PreOrderBean.PreOrderGoods> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreOrderBean.PreOrderGoods item) {

        ImageView ivIcon = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getGoodsImage())
                .apply(DefaultImgUtils.getGoodsOptions()).into(ivIcon);

        // Each name gets a leading comma and the first comma is then removed; for example, specs
        // Red and XL give ",Red,XL" and then "Red,XL". A null or empty spec list leaves "".
        String desc = "";
        if (item.getSpec() != null) {
            for (PreOrderBean.PreOrderGoods.Spec spec : item.getSpec()) {
                desc += "," + spec.getValueName();
            }
            if (desc.length() > 0) {
                desc = desc.replaceFirst(",", "");
            }
        }
        // The text is still set below, but the view stays invisible.
        helper.setVisible(R.id.tv_goods_desc,false);

        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_desc, desc)
                .setText(R.id.tv_goods_price, JString.format(mContext, R.string.rmb, item.getGoodsPrice()))
                .setText(R.id.tv_keep_count, "x" + item.getNum());
        if (helper.getAdapterPosition() == mData.size() - 1) {
        }
    }
}
