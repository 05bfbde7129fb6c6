/*
 * Binds the goods a coupon applies to: Glide loads each goods image into iv_pic, and name,
 * description and price fill the text views, with the price formatted by AmountUtil.getIntValue2.
 */
package com.android.leji.shop.spread.adapter;

import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.spread.bean.CouponDetailBean;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 店铺营销主页 优惠券 支持的商品
 */

public class CouponSpreadDetailAdapter extends BaseQuickAdapter<CouponDetailBean.GoodsInfoBean,BaseViewHolder> {

    public CouponSpreadDetailAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponDetailBean.GoodsInfoBean item) {
        ImageView pic = (ImageView)helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getGoodsImage()).into(pic);
        helper.setText(R.id.tv_name,item.getGoodsName());
        // The description view is made visible on every bind before its text is set, so it shows
        // whatever visibility the layout starts with.
        helper.setVisible(R.id.tv_desc,true);
        helper.setText(R.id.tv_desc,item.getGoodsDesc())
              .setText(R.id.tv_amount, AmountUtil.getIntValue2(item.getGoodsPrice()));

    }
}
