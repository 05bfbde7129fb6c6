/*
 * Renders ReSellingsGoodsBean items as goods rows: name, description, an amount formatted by
 * AmountUtil.getIntValue2 behind a yuan sign, and a Glide-loaded image with the shared goods
 * options. The context given to the constructor is kept in its own field and is the one Glide
 * binds to.
 */
package com.android.leji.resellinggoods.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.resellinggoods.bean.ReSellingsGoodsBean;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 商品列表
 */

public class ReGoodsListAdapter extends BaseQuickAdapter<ReSellingsGoodsBean, BaseViewHolder> {
    /**
     * This field shadows the base adapter's context of the same name, and convert reads this one,
     * so the constructor must receive a usable context.
     */
    private Context mContext;

    public ReGoodsListAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }



    @Override
    protected void convert(BaseViewHolder helper, ReSellingsGoodsBean item) {
        // setText returns the holder, which lets the three labels be filled in one chained
        // statement.
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_desc, item.getDescription()).setText(R.id.tv_amount, "￥" + AmountUtil.getIntValue2(item.getAmount()));
        ImageView imageView = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getImage()).apply(DefaultImgUtils.getGoodsOptions()).into(imageView);
    }


}
