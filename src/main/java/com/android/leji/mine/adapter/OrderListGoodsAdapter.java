/*
 * Shows one goods line of an order per row: an image, name, description, price, quantity and a
 * shop-type tag. The adapter can be built with its initial goods list, and convert binds each line
 * into a recycled holder. The tag's text and color come from the line's type code.
 */
package com.android.leji.mine.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.JString;
import com.android.leji.R;
import com.android.leji.mine.bean.OrderInfoBean;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderListGoodsAdapter extends BaseQuickAdapter<OrderInfoBean.DetailListBean, BaseViewHolder> {

    public OrderListGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<OrderInfoBean.DetailListBean> data) {
        // BaseQuickAdapter keeps the given list as its data and uses an empty list when null is
        // passed.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.DetailListBean item) {

        ImageView ivIcon = (ImageView) helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getGoodsImg())
                .apply(DefaultImgUtils.getGoodsOptions())
                .into(ivIcon);

        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_desc, item.getGoodsDesc())
                .setText(R.id.tv_goods_price, JString.format(mContext, R.string.rmb_str, AmountUtil.getIntValue(item.getPrice())))
                .setText(R.id.tv_keep_count, "x" + item.getNum());

        if (helper.getAdapterPosition() == mData.size() - 1) {

        }

        TextView tvTag = (TextView) helper.getView(R.id.tv_tag);
        // The tag is reset to visible first because a recycled holder may still have it GONE from
        // an earlier line. Types 1, 2 and 5 then rely on it being shown.
        tvTag.setVisibility(View.VISIBLE);

        // Type 0 and any value other than 1, 2 or 5 hide the tag. Each of the three known types
        // sets its own label and background color.
        switch (item.getType()) {
            case 0:
                tvTag.setVisibility(View.GONE);
                break;
            case 1:
                tvTag.setText("一级店铺");
                tvTag.setBackgroundColor(Color.parseColor("#ff5e49"));
                break;

            case 2:
                tvTag.setText("二级店铺");
                tvTag.setBackgroundColor(Color.parseColor("#ff9a49"));
                break;

            case 5:
                tvTag.setText("批发商品");
                tvTag.setBackgroundColor(Color.parseColor("#3a80e9"));
                break;
            default:
                tvTag.setVisibility(View.GONE);
        }
    }

}
