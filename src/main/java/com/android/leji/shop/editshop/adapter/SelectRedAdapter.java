/*
 * Binds a red-package row with its Glide-loaded image, name, and start and end time labels, and
 * shows the check icon only for packages marked checked.
 */
package com.android.leji.shop.editshop.adapter;

import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.spread.bean.RedPackageBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelectRedAdapter extends BaseQuickAdapter<RedPackageBean, BaseViewHolder> {
    public SelectRedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPackageBean item) {
        ImageView iv = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getImage()).into(iv);

        // setGone makes iv_check VISIBLE when the item is checked and GONE otherwise, so unchecked
        // rows reserve no space for the icon.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_start_time, "开始时间："+item.getBeginTimeStr())
                .setText(R.id.tv_end_time, "结束时间："+item.getEndTimeStr())
                .setGone(R.id.iv_check,item.isChecked());
    }
}
