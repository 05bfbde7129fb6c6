/*
 * Binds one goods line of an order record: image with default goods options, name, price,
 * description and quantity.
 */
package com.android.leji.shop.adapter;

import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.bean.OrderRecordData;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderRecordItemAdapter extends BaseQuickAdapter<OrderRecordData.OrderRecordBean, BaseViewHolder> {


    public OrderRecordItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRecordData.OrderRecordBean item) {
        ImageView iv = helper.getView(R.id.iv_icon);
        Glide.with(mContext)
                .load(item.getGoodsImg())
                .apply(DefaultImgUtils.getGoodsOptions())
                .into(iv);
        // The price goes through AmountUtil.getIntValue2, and the quantity gets an "x" prefix, so
        // 3 shows as "x3".
        helper.setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_amount, AmountUtil.getIntValue2(item.getPrice()))
                .setText(R.id.tv_desc, item.getGoodsDesc())
                .setText(R.id.tv_num, "x" + item.getNum());

    }
}
