/*
 * Fills each banner product row with its name, puts its description in the amount field, and loads
 * its image through Glide.
 */
package com.android.leji.mine.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.bean.BannerProductBean;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BannerProductAdapter extends BaseQuickAdapter<BannerProductBean, BaseViewHolder> {

    public BannerProductAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerProductBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_amount, item.getDesc());
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // Glide loads asynchronously into the row's ImageView, and a new load into the same view
        // replaces the request left from a previous bind. The default goods options are applied to
        // each load.
        RequestOptions requestOptions = DefaultImgUtils.getGoodsOptions();
        Glide.with(mContext).load(item.getImage())
                .apply(requestOptions)
                .into(ivIcon);
    }
}
