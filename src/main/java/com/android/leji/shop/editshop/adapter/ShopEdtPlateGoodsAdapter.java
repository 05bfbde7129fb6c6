/*
 * Renders a shop plate's goods list in edit mode: a Glide image, a 1-based goods label, and the
 * name, price and ant value formatted with AmountUtil.getIntValue2. The first data row hides its
 * move-up control and divider and registers only delete. Every later row registers both up and
 * delete as child clicks.
 */
package com.android.leji.shop.editshop.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopEdtPlateGoodsAdapter extends BaseQuickAdapter<ShopMultyPlateImgListBean, BaseViewHolder> {
    public ShopEdtPlateGoodsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopMultyPlateImgListBean item) {
        int adapterPosition = helper.getAdapterPosition();
        // Adapter positions count headers, so getHeaderLayoutCount() is the first data row. Both
        // branches set visibility, so recycled rows never carry over the wrong controls.
        if (adapterPosition==getHeaderLayoutCount()) {
            helper.setGone(R.id.tv_up, false)
                    .setGone(R.id.tv_devider, false)
                    .addOnClickListener(R.id.tv_delete);
        } else {
            helper.setGone(R.id.tv_up, true)
                    .setGone(R.id.tv_devider, true)
                    .addOnClickListener(R.id.tv_up)
                    .addOnClickListener(R.id.tv_delete);
        }

        // A zero or negative ant value makes the label INVISIBLE while keeping its space.
        if (item.getAntValue()<=0) {
            helper.setVisible(R.id.tv_ant_value,false);
        } else {
            helper.setVisible(R.id.tv_ant_value,true);
        }

        ImageView iv = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getGoodsImage()).into(iv);

        // With no header, position 0 gets goods number 1; with one header, position 1 does.
        helper.setText(R.id.tv_order, "商品" + (adapterPosition-getHeaderLayoutCount()+1))
                .setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_amount, "￥" + AmountUtil.getIntValue2(item.getGoodsPrice()))
                .setText(R.id.tv_ant_value, AmountUtil.getIntValue2(item.getAntValue()));
    }


}
