/*
 * Binds SourceMoreBean goods rows with image, name and price, plus an agency toggle button and an
 * optional ant value. Clicks on the button go to the adapter's child click listener, which the
 * host sets.
 */
package com.android.leji.shop.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.bean.SourceMoreBean;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SourceMoreAdapter extends BaseQuickAdapter<SourceMoreBean, BaseViewHolder> {

    public SourceMoreAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceMoreBean item) {
        // Registers tv_jion so its clicks reach the host's item child click listener.
        helper.addOnClickListener(R.id.tv_jion);
        ImageView iv = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getGoodsImage()).apply(DefaultImgUtils.getGoodsOptions()).into(iv);
        helper.setText(R.id.tv_name, item.getGoodsName()).setText(R.id.tv_amount, "￥" + AmountUtil.getIntValue2(item.getGoodsPrice()));
        // Goods of type 5 hide both the button and the ant value.
        if (item.getGoodsType() == 5) {
            helper.setGone(R.id.tv_jion, false).setGone(R.id.tv_ant_value, false);
        } else if (item.getGoodsAntValue() == 0) {
            helper.setGone(R.id.tv_jion, true).setGone(R.id.tv_ant_value, false).setText(R.id.tv_jion, item.isJoin() ? "取消代理" : "我要代理")
                    .setTextColor(R.id.tv_jion, item.isJoin() ? Color.parseColor("#222222") : Color.parseColor("#ffffff"))
                    .setBackgroundRes(R.id.tv_jion, item.isJoin() ? R.drawable.product_manager_bt_selector : R.drawable.black_selector);
        } else {
            // A nonzero ant value is shown, formatted with AmountUtil.getIntValue, and the button
            // follows the same joined or not joined styling as the branch above.
            helper.setGone(R.id.tv_jion, true).setGone(R.id.tv_ant_value, true).setText(R.id.tv_ant_value, AmountUtil.getIntValue(item.getGoodsAntValue()))
                    .setText(R.id.tv_jion, item.isJoin() ? "取消代理" : "我要代理")
                    .setTextColor(R.id.tv_jion, item.isJoin() ? Color.parseColor("#222222") : Color.parseColor("#ffffff"))
                    .setBackgroundRes(R.id.tv_jion, item.isJoin() ? R.drawable.product_manager_bt_selector : R.drawable.black_selector);
        }


    }
}
