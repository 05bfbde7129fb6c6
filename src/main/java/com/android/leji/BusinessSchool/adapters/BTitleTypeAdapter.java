/*
 * Binds each SchoolInfoTypeBean to one row of the layout passed to the constructor. It puts the
 * bean's name into the title text view and loads its image into the row's image view with Glide.
 */
package com.android.leji.BusinessSchool.adapters;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.leji.BusinessSchool.bean.SchoolInfoTypeBean;
import com.android.leji.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 *  标题Adapter适配器
 */
public class BTitleTypeAdapter extends BaseQuickAdapter<SchoolInfoTypeBean, BaseViewHolder> {

    public BTitleTypeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SchoolInfoTypeBean item) {
            LinearLayout view = (LinearLayout)helper.getView(R.id.layout_item);

            helper.setText(R.id.txt_titlename,item.getName());

            ImageView imageView = (ImageView)helper.getView(R.id.image);

            // Glide is bound to the adapter's context, so the load follows that context's
            // lifecycle. No placeholder is applied here, unlike the other list adapters in this
            // package.
            Glide.with(mContext)
                    .load(item.getImage())
                    .into(imageView);
    }
}
