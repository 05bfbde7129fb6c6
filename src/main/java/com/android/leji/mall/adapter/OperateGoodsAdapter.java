/*
 * Binds one sold-goods entry per row: the name, a sales caption built from the item's date, the
 * sold count and a product image loaded with Glide.
 */
package com.android.leji.mall.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.bean.SaleGoodBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateGoodsAdapter extends BaseQuickAdapter<SaleGoodBean, BaseViewHolder> {
    private Context mContext;

    public OperateGoodsAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleGoodBean item) {
        // The count is concatenated with an empty string so it is set as text.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.sale_num_title, item.getDate() + "销量:")
                .setText(R.id.sale_num, item.getNum() + "");
        ImageView img_goods = helper.getView(R.id.img_goods);
        Glide.with(mContext).load(item.getImage()).into(img_goods);
    }
}
