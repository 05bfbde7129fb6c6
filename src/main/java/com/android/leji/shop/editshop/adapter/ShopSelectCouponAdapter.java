/*
 * Binds each CouponBean to one coupon row in a selection list, showing its price, title, validity
 * range with remaining count, a usage description, and a check mark that appears only when the
 * item is checked.
 */
package com.android.leji.shop.editshop.adapter;

import android.text.Html;

import com.android.leji.R;
import com.android.leji.shop.spread.bean.CouponBean;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopSelectCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public ShopSelectCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // The validity text goes through Html.fromHtml so the font tag colours the remaining
        // count, which is amount minus getNum, e.g. 100 issued and 30 taken shows 70.
        helper.setText(R.id.tv_price, AmountUtil.getIntValue2(item.getPrice()))
                .setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_time, Html.fromHtml(item.getBeginTimeStr() + " - " + item.getEndTimeStr() + " 剩余<font color=\"#FF0200\">" + (item.getAmount() - item.getGetNum()) + "</font>张"));

        // Type 6 selects the store-wide label; every other type value gets the specified-goods
        // label, and both add the same minimum-spend suffix.
        if (item.getType() == 6) { //全店通用
            helper.setText(R.id.tv_desc, "全店通用 | 满" + AmountUtil.getIntValue2(item.getMinPay()) + "可用");
        } else {//指定商品
            helper.setText(R.id.tv_desc, "指定商品 | 满" + AmountUtil.getIntValue2(item.getMinPay()) + "可用");
        }

        // Visibility follows isChecked on every bind, so a recycled row never keeps the previous
        // item's check mark.
        helper.setVisible(R.id.iv_check_state, item.isChecked());
    }
}
