/*
 * Binds goods-source items to rows with image, name, price and an optional ant value. The rows
 * also have a join or cancel agency button whose clicks go to the adapter's child-click listener.
 */
package com.android.leji.shop.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.bean.GoodSourceByTopBean;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GoodsSourceAdapter extends BaseQuickAdapter<GoodSourceByTopBean, BaseViewHolder> {


    public GoodsSourceAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodSourceByTopBean item) {
        // Registers tv_jion as a child view, so taps reach the adapter's item child click listener
        // rather than the row click.
        helper.addOnClickListener(R.id.tv_jion);
        ImageView iv = helper.getView(R.id.iv_icon);
        Glide.with(mContext)
                .load(item.getImage())
                .apply(DefaultImgUtils.getGoodsOptions())
                .into(iv);
        // An ant value of 0 hides tv_ant_value; setGone(id, false) makes the view GONE. Any other
        // value is formatted by AmountUtil.getIntValue and shown.
        if (item.getAntValue() == 0) {
            helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_amount, "￥" + AmountUtil.getIntValue2(item.getAmount()))
                    .setGone(R.id.tv_ant_value, false);
        } else {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_amount, "￥" + AmountUtil.getIntValue2(item.getAmount()))
                    .setText(R.id.tv_ant_value, AmountUtil.getIntValue(item.getAntValue()))
                    .setGone(R.id.tv_ant_value, true);
        }
        // Type 5 items have no agency button.
        if(item.getType()==5){
            helper.setGone(R.id.tv_jion, false);
        }else {
            helper.setGone(R.id.tv_jion, true);
            helper.setText(R.id.tv_jion, item.isJoin() ? "取消代理" : "我要代理")
                    .setTextColor(R.id.tv_jion, item.isJoin() ? Color.parseColor("#222222") : Color.parseColor("#ffffff"))
                    .setBackgroundRes(R.id.tv_jion, item.isJoin() ?  R.drawable.product_manager_bt_selector: R.drawable.black_selector);

        }
    }
}
