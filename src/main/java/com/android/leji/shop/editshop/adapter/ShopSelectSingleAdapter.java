/*
 * Binds each ShopMultyPlateImgListBean as a goods row: Glide loads the goods image into the icon
 * view, and the row shows the name, the price prefixed with a yuan sign, and the ant value, with
 * both amounts passed through AmountUtil.getIntValue2.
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

public class ShopSelectSingleAdapter extends BaseQuickAdapter<ShopMultyPlateImgListBean, BaseViewHolder> {
    public ShopSelectSingleAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMultyPlateImgListBean item) {
        ImageView iv = helper.getView(R.id.iv_icon);
        // mContext is the context BaseQuickAdapter holds; Glide scopes the load to it, and loading
        // into a recycled view replaces any earlier request on that view.
        Glide.with(mContext).load(item.getGoodsImage()).into(iv);
        helper.setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_amount, "￥" + AmountUtil.getIntValue2(item.getGoodsPrice()))
                .setText(R.id.tv_ant_value, AmountUtil.getIntValue2(item.getAntValue()));
    }
}
