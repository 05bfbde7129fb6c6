/*
 * Binds bound goods rows with an image, name, description, price with a currency sign, ant value,
 * and an optional delete icon.
 */
package com.android.leji.mine.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.common.JLog;
import com.android.leji.R;
import com.android.leji.mall.bean.BindGoodsBean;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BindGoodAdapter extends BaseQuickAdapter<BindGoodsBean, BaseViewHolder> {
    private boolean mVisible;

    public BindGoodAdapter(@LayoutRes int layoutResId, boolean visible) {
        super(layoutResId);
        this.mVisible = visible;
    }

    @Override
    protected void convert(BaseViewHolder helper, BindGoodsBean item) {
        ImageView iv = helper.getView(R.id.iv_icon);
        JLog.e("iamge-->" + item.getImage());
        Glide.with(mContext).load(item.getImage()).into(iv);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_desc, item.getDesc())
                .setText(R.id.tv_price, "￥" + AmountUtil.getIntValue(item.getAmount()))
                .setText(R.id.tv_antValue, AmountUtil.getIntValue(item.getAntValue()));
        // The delete icon is visible when mVisible is true and GONE otherwise, and this is fixed
        // at construction. Taps on it reach the adapter's child click listener, so the owner
        // handles deletion by position.
        helper.setGone(R.id.iv_detele,mVisible);
        helper.addOnClickListener(R.id.iv_detele);
    }
}
