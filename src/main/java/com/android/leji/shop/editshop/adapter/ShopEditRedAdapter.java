/*
 * Binds an activity entry placed in an edited shop, showing the activity image, name, and start
 * and end times on a fixed grey background. The change and delete buttons are reported as child
 * clicks to whoever handles the adapter's item-child click listener.
 */
package com.android.leji.shop.editshop.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopEditRedAdapter extends BaseQuickAdapter<ShopMultyPlateImgListBean, BaseViewHolder> {
    public ShopEditRedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMultyPlateImgListBean item) {
        ImageView iv = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getActivityImage()).into(iv);

        // The colour string is ARGB with an ff alpha, so the light grey is fully opaque.
        helper.setText(R.id.tv_name, item.getActivityName())
                .setText(R.id.tv_start_time, "开始时间："+item.getActivityBeginTimeStr())
                .setText(R.id.tv_end_time, "结束时间："+item.getActivityEndTimeStr())
                .setBackgroundColor(R.id.ll_root_layout, Color.parseColor("#fff2f2f2"));


        helper.addOnClickListener(R.id.tv_change)
                .addOnClickListener(R.id.tv_delete);
    }
}
