/*
 * Binds BusinessSearchBean items to rows of the audio/video course list. It loads the cover with a
 * placeholder, then fills in the title, the formatted click count and the duration string. The row
 * layout is supplied by the caller.
 */
package com.android.leji.BusinessSchool.adapters;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.BusinessSchool.bean.BusinessSearchBean;
import com.android.leji.R;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * function describe：商 课堂 ---> 音视频商学院适配器
 */
public class BusinessVideoAdapter extends BaseQuickAdapter<BusinessSearchBean, BaseViewHolder> {

    public BusinessVideoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessSearchBean item) {
        ImageView iv = (ImageView) helper.getView(R.id.iv);

        // The photo_null placeholder is shown while the cover loads. Because every bind sets it, a
        // recycled row does not keep showing the previous item's cover during the load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.photo_null);

        Glide.with(mContext)
                .load(item.getImage()).apply(options)
                .into(iv);
        int hour = (int) (item.getTime() / 60);
        int minute = (int) (item.getTime() % 60);
        // As in the picture-and-text adapter, the shown duration comes from getTimeStr, and
        // getTime is not used for the text.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_num, AmountUtil.getIntValue2(item.getClickCount()))
                .setText(R.id.txt_time,"时长 : " + item.getTimeStr());
    }
}
