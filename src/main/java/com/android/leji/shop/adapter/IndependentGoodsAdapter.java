/*
 * Binds the shop's own goods with image, sold-out badge, price, ant value, checkbox state, and a
 * summary line of total sales and profit.
 */
package com.android.leji.shop.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.bean.IndependentGoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class IndependentGoodsAdapter extends BaseQuickAdapter<IndependentGoodsBean,BaseViewHolder> {
    public IndependentGoodsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndependentGoodsBean item) {
        ImageView iv = helper.getView(R.id.iv_pic);
        ImageView image_state = helper.getView(R.id.image_state);
        // Storage of zero or below shows the salestate badge; otherwise the badge is hidden so a
        // recycled row does not keep it.
        if (item.getStorage()<=0){
            image_state.setVisibility(View.VISIBLE);
            image_state.setImageResource(R.drawable.salestate);
        }else {
            image_state.setVisibility(View.GONE);
        }

        Glide.with(mContext)
                .load(item.getImage())
                .into(iv);

        // The amount is shown raw with a "¥" prefix, without AmountUtil formatting.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_amount,"¥"+ item.getAmount())
                .setText(R.id.tv_ant_value,""+ item.getAntValue())
                .setChecked(R.id.cb_check, item.isChecked());
        // Ant values of zero or less hide the label; setVisible(false) makes it INVISIBLE rather
        // than GONE.
        if (item.getAntValue() <= 0) {
            helper.setVisible(R.id.tv_ant_value, false);
        } else {
            helper.setVisible(R.id.tv_ant_value, true);
        }
        // Sales add virtual and real sales, and profit is amount minus master price. For example,
        // amount 30 and master price 22 show a profit of 8.
        helper.setText(R.id.tv_title,"销量:"+(item.getVirtualSellerNum() + item.getSellerNum())+" 利润:¥" + (item.getAmount() - item.getMasterPrice()));



    }
}
