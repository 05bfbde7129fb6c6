/*
 * Binds brand activity rows: loads each image through Glide, sets the name, and sizes the image
 * height from the screen width.
 */
package com.android.leji.shop.spread.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.common.JWindows;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.shop.spread.bean.SpreadBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 品牌活动 列表 Adapter
 */

public class SpreadAdapter extends BaseQuickAdapter<SpreadBean,BaseViewHolder> {

    public SpreadAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpreadBean item) {
        ImageView icon = (ImageView)helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getImg()).into(icon);
        helper.setText(R.id.tv_name,item.getName());
        int screenWidth = JWindows.getDisplayMetrics(mContext).widthPixels;
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        // Height is (screen width minus the pixel value Jdp2px.dip2px returns for 50) × 55 / 166,
        // in integer maths with the multiply first. For example, a 1080-pixel screen where that
        // value is 150 gives 930 × 55 / 166 = 308.
        params.height = ((screenWidth-Jdp2px.dip2px(mContext,50))*55)/166;
        icon.setLayoutParams(params);
    }
}
