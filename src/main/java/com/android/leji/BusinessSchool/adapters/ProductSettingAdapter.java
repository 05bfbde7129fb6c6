/*
 * Binds promotable goods to rows with a checkbox. Each row shows the picture, name, price, ant
 * value, a stock badge and a line with sales and profit. Visibility is set in both branches of
 * each check, so a recycled row does not keep the previous item's badge or ant value.
 */
package com.android.leji.BusinessSchool.adapters;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.bean.AppointGoodsBean;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * function describe： 推广商品设置 商品 适配器
 */
public class ProductSettingAdapter extends BaseQuickAdapter<AppointGoodsBean, BaseViewHolder> {

    public ProductSettingAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointGoodsBean item) {
        ImageView iv = (ImageView) helper.getView(R.id.iv_pic);
        ImageView image_state = (ImageView) helper.getView(R.id.image_state);
        // Stock at or below zero shows the salestate badge. Any positive stock hides it.
        if (item.getStorage()<=0){
            image_state.setVisibility(View.VISIBLE);
            image_state.setImageResource(R.drawable.salestate);
        }else {
            image_state.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(item.getImage()).into(iv);
        // The checkbox reflects item.isChecked on each bind. It is not toggled here.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_amount, "¥" + AmountUtil.getIntValue2(item.getAmount()))
                .setText(R.id.tv_ant_value, AmountUtil.getIntValue2(item.getAntValue()))
                .setChecked(R.id.cb_check, item.isChecked());
        // The ant value text is only shown when the value is above zero.
        if (item.getAntValue() <= 0) {
            helper.setVisible(R.id.tv_ant_value, false);
        } else {
            helper.setVisible(R.id.tv_ant_value, true);
        }

        // The parentheses force numeric addition before the String join. Sales of 100 virtual plus
        // 23 real print as 123, not 10023. Profit is amount minus masterPrice, so 59 - 40 prints
        // 19.
        helper.setText(R.id.tv_title,"销量:"+(item.getVirtualSellerNum()+item.getSellerNum())+" 利润:¥"+(item.getAmount()-item.getMasterPrice()));

    }
}
