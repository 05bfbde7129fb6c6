/*
 * Binds coupon items into list rows through BaseQuickAdapter. Each bind first checks whether the
 * row is the first data row after any headers. That row hides the up control and the divider and
 * registers only the delete click, while every other row shows both and registers up and delete
 * clicks for the adapter's child-click listener. The row then gets the formatted price, the name,
 * the validity span with the remaining count in red, and a scope line chosen by coupon type.
 */
package com.android.leji.shop.editshop.adapter;

import android.text.Html;

import com.android.common.JLog;
import com.android.leji.R;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MultyCouponItemAdapter extends BaseQuickAdapter<ShopMultyPlateImgListBean, BaseViewHolder> {

    public MultyCouponItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ShopMultyPlateImgListBean item) {
        int position = baseViewHolder.getAdapterPosition();
        JLog.e("adapterPosition -->" + position);
        // getAdapterPosition counts header rows, so the first data row sits at position
        // getHeaderLayoutCount(); with one header, the first coupon is at position 1. In
        // BaseViewHolder, setGone(id, false) makes a view GONE and true makes it VISIBLE. Both
        // branches set visibility explicitly so a recycled row never keeps the other state.
        if (position == this.getHeaderLayoutCount()) {
            baseViewHolder.setGone(R.id.tv_up, false)
                    .setGone(R.id.tv_devider, false)
                    .addOnClickListener(R.id.tv_delete);
        } else {
            baseViewHolder.setGone(R.id.tv_up, true)
                    .setGone(R.id.tv_devider, true)
                    .addOnClickListener(R.id.tv_up)
                    .addOnClickListener(R.id.tv_delete);
        }
        // Only the coupon price goes through AmountUtil.getIntValue2. The minimum-spend values
        // below are concatenated unformatted.
        baseViewHolder
                .setText(R.id.tv_price, AmountUtil.getIntValue2(item.getCouponPrice()))
                .setText(R.id.tv_name, item.getCouponName())
                .setText(R.id.tv_time, Html.fromHtml(item.getBeginTimeStr() + "-"
                        + item.getEndTimeStr() + " 剩余<font color = \"#FF0200\">"
                        + item.getCouponResidueNum() + "</font>张"));
        // Only a type of exactly 6 selects the first label. Every other value, including
        // unexpected ones, falls through to the second label.
        if (item.getType() == 6) {
            baseViewHolder.setText(R.id.tv_desc, "全店通用 | 满"
                    + item.getCouponMinPay() + "可用");
        } else {
            baseViewHolder.setText(R.id.tv_desc, "指定商品 | 满"
                    + item.getCouponMinPay() + "可用");
        }
    }
}
