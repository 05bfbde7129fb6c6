/*
 * Shows picked images in a three-column grid and gives each cell side margins based on its column.
 * Taps on a cell's delete button go to the host as item-child click events.
 */
package com.android.leji.mall.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.bean.ImageItem;

public class SingImgAdapter extends BaseQuickAdapter<ImageItem,BaseViewHolder> {
    public SingImgAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        final int position = helper.getAdapterPosition();
        ImageView ivIcon = (ImageView) helper.getView(R.id.iv_icon);
        RelativeLayout rlContainer = (RelativeLayout) helper.getView(R.id.rl_container);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlContainer.getLayoutParams();
        // 三列排布:按所在列调整左右间距
        if (position % 3 == 0) {
            // The column is the adapter position modulo 3; e.g. position 4 gives 1, the middle
            // column, with 4dp on each side. Every column gets 8dp of side margin in total.
            params.leftMargin = Jdp2px.dip2px(mContext, 6);
            params.rightMargin = Jdp2px.dip2px(mContext, 2);
        } else if (position % 3 == 1) {
            params.leftMargin = Jdp2px.dip2px(mContext, 4);
            params.rightMargin = Jdp2px.dip2px(mContext, 4);
        } else {
            params.rightMargin = Jdp2px.dip2px(mContext, 6);
            params.leftMargin = Jdp2px.dip2px(mContext, 2);
        }
        // item.path is loaded with the shared goods image options.
        Glide.with(mContext).load(item.path).apply(DefaultImgUtils.getGoodsOptions()).into(ivIcon);

        helper.addOnClickListener(R.id.iv_delete);

    }
}
