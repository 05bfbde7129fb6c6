/*
 * Binds each StyleBean to a row showing its name and its image, which Glide loads from getIamge.
 */
package com.android.leji.shop.editshop.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.common.JLog;
import com.android.leji.R;
import com.android.leji.shop.editshop.bean.StyleBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopStyleAdapter extends BaseQuickAdapter<StyleBean, BaseViewHolder> {

    public ShopStyleAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StyleBean item) {
        // Logs the image value at error level on every bind, so scrolling a long list writes one
        // log line per bound row.
        JLog.e("image" + item.getIamge());
        ImageView iv = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getIamge()).into(iv);
        helper.setText(R.id.tv_name, item.getName());
    }
}
