/*
 * Binds selectable goods rows for choosing which goods a coupon applies to. Each row reflects the
 * bean's checked flag in both its checkbox and its background, so the caller changes a selection
 * by toggling the flag and refreshing the row.
 */
package com.android.leji.shop.spread.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.spread.bean.CouponToGoodBean;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 优惠券适用商品选择
 */

public class CouponToGoodsAdapter extends BaseQuickAdapter<CouponToGoodBean,BaseViewHolder> {

    public CouponToGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponToGoodBean item) {
        ImageView pic = (ImageView) helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getImage()).into(pic);
        // A zero or negative value hides the view with INVISIBLE, which keeps its space in the
        // layout.
        if (item.getAntValue() <= 0){
            helper.setVisible(R.id.tv_ant_value,false);
        }else{
            helper.setVisible(R.id.tv_ant_value,true);
        }
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_amount,"￥"+ AmountUtil.getIntValue2(item.getPrice()))
                .setText(R.id.tv_ant_value, AmountUtil.getIntValue2(item.getAntValue()))
                .setChecked(R.id.cb_check,item.isChecked());
        // Both colours are set on each bind so that a recycled row never keeps the grey of a
        // previously checked item.
        helper.itemView.setBackgroundColor(item.isChecked()? Color.parseColor("#f7f7f7"):Color.parseColor("#ffffff"));
    }
}
