/*
 * Renders a selectable goods row with a Glide image, name, price and ant value formatted through
 * AmountUtil.getIntValue2, plus a checkbox that mirrors the item's checked flag. Goods flagged as
 * already present get a grey background, so they stand apart from the white rows.
 */
package com.android.leji.shop.editshop.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelectGoodsAdapter extends BaseQuickAdapter<ShopMultyPlateImgListBean, BaseViewHolder> {
    public SelectGoodsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMultyPlateImgListBean item) {
        ImageView iv = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getGoodsImage()).into(iv);

        // A non-positive ant value makes the label INVISIBLE rather than GONE, so it still holds
        // its space. The else branch restores it on recycled holders.
        if (item.getAntValue()<=0) {
            helper.setVisible(R.id.tv_ant_value,false);
        } else {
            helper.setVisible(R.id.tv_ant_value,true);
        }

        helper.setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_amount, "￥" + AmountUtil.getIntValue2(item.getGoodsPrice()))
                .setText(R.id.tv_ant_value, AmountUtil.getIntValue2( item.getAntValue()))
                .setChecked(R.id.cb_check, item.isChecked());

        // Items already added get a grey background
        helper.itemView.setBackgroundColor(item.isHas()?Color.parseColor("#f7f7f7"):Color.parseColor("#ffffff"));

    }
}
