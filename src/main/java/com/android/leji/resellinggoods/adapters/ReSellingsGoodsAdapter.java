/*
 * Binds ReSellingsGoodsBean into a simple goods cell. The image is loaded by Glide with no request
 * options. Name and description are shown as given, and the amount is appended raw after "¥" with
 * no AmountUtil formatting.
 */
package com.android.leji.resellinggoods.adapters;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.resellinggoods.bean.ReSellingsGoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReSellingsGoodsAdapter extends BaseQuickAdapter<ReSellingsGoodsBean, BaseViewHolder> {
    public ReSellingsGoodsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReSellingsGoodsBean item) {
        ImageView image = helper.getView(R.id.iv_pic);
        // No placeholder or error drawable is applied, unlike the other goods adapters.
        Glide.with(mContext).load(item.getImage()).into(image);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_desc, item.getDescription())
                .setText(R.id.tv_amount, "¥" + item.getAmount());

    }
}
