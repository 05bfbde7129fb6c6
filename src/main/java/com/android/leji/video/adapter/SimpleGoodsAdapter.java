/*
 * Binds each goods bean to a list row. The product image is loaded with Glide using the goods
 * image options, the name and remark go into text views, and the price is shown after a ￥ sign
 * once AmountUtil.getValue2 has formatted it.
 */
package com.android.leji.video.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.common.JLog;
import com.android.leji.R;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.android.leji.video.bean.VideoGoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SimpleGoodsAdapter extends BaseQuickAdapter<VideoGoodsBean, BaseViewHolder> {
    /**
     * This adapter keeps its own context from the constructor for Glide, separate from the base
     * class.
     */
    private Context mContext;
    public SimpleGoodsAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoGoodsBean item) {

        ImageView imageView = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getImg()).apply(DefaultImgUtils.getGoodsOptions()).into(imageView);
        helper.setText(R.id.tv_title, item.getName()).setText(R.id.tv_desc, item.getRemark())
                .setText(R.id.tv_amount, "￥"+ AmountUtil.getValue2(item.getPrice()));
        // Logs the raw price, before formatting, each time a row is bound.
        JLog.e("----"+ item.getPrice()+"");
    }
}
