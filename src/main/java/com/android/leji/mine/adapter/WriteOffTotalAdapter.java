/*
 * Summarises per-shop coupon issuance, with each row showing the shop logo, the coupon title, and
 * a line giving the issued and redeemed counts.
 */
package com.android.leji.mine.adapter;

import android.support.annotation.LayoutRes;
import android.text.Html;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.mine.bean.ShopCouponBean;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WriteOffTotalAdapter extends  BaseQuickAdapter<ShopCouponBean, BaseViewHolder> {
    public WriteOffTotalAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCouponBean item) {
        ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getLogo())
                .apply(DefaultImgUtils.getGoodsOptions())
                .into(iv_icon);

        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_num, Html.fromHtml("发行"+item.getSendNum()+"张   已核销<font color=\"#fa113c\">"+item.getUseNum()+"</>张"));
    }
}
