/*
 * Binds BusinessSearchBean items to rows of the picture-and-text course list. Each row shows the
 * cover image, the title, the click count and a duration line. BaseQuickAdapter calls convert once
 * for each row it shows, and the layout comes from the constructor.
 */
package com.android.leji.BusinessSchool.adapters;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.BusinessSchool.bean.BusinessSearchBean;
import com.android.leji.R;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 *  商 课堂 ---> 图文商学院adapter
 */
public class BusinessAdapter extends BaseQuickAdapter<BusinessSearchBean, BaseViewHolder> {
    public BusinessAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessSearchBean item) {
        ImageView iv = (ImageView) helper.getView(R.id.iv);
        int hour2 = (int) (item.getTime() / 60);
        int minute2 = (int) (item.getTime() % 60);
        Glide.with(mContext)
                .load(item.getImage())
                .into(iv);
        // The click count is formatted by AmountUtil.getIntValue2 before it is shown. The duration
        // text is taken as-is from getTimeStr, after the "时长 : " label, and is not built from
        // getTime.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_num, AmountUtil.getIntValue2(item.getClickCount()))
                .setText(R.id.txt_time,"时长 : "+ item.getTimeStr());
    }
}
