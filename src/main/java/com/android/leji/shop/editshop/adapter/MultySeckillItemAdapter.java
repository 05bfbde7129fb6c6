/*
 * Binds each seckill entry of a multi-item plate into a row showing a Glide-loaded image, name,
 * optional ant value, seckill price, and a line with event stock and the per-person limit. The
 * first data row hides its move-up control and divider and registers only delete. Every other row
 * registers both move-up and delete as child clicks, which the owning screen receives through the
 * adapter's item-child click listener.
 */
package com.android.leji.shop.editshop.adapter;

import android.widget.ImageView;

import com.android.common.JLog;
import com.android.leji.R;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MultySeckillItemAdapter extends BaseQuickAdapter<ShopMultyPlateImgListBean, BaseViewHolder> {
    public MultySeckillItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMultyPlateImgListBean item) {
        int adapterPosition = helper.getAdapterPosition();
        JLog.e("adapterPosition -->"+adapterPosition);
        // Adapter positions include header views, so the first data row sits at
        // getHeaderLayoutCount(). Both branches set visibility, so a recycled holder never keeps
        // the previous row's state.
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
        ImageView iv = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getGoodsImage()).into(iv);

        helper.setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_ant_value, item.getAntValue()+"")
                .setGone(R.id.tv_ant_value,item.getAntValue()>0)
                .setText(R.id.tv_price, "￥"+item.getSecKillPrice())
                .setText(R.id.tv_desc, "活动库存 : "+item.getSecKillNum()+"件    单人限购"+item.getGoodsLimitNum()+"件");
    }
}
