/*
 * Binds exchange items into list rows. It loads the item image with Glide, fills the name and
 * description, and builds the price text from points plus an optional integral amount.
 */
package com.android.leji.point.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.point.bean.PointMoreBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChangeMoreAdapter extends BaseQuickAdapter<PointMoreBean, BaseViewHolder>{

    public ChangeMoreAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointMoreBean item) {
        ImageView iv = helper.getView(R.id.iv_icon);
        Glide.with(mContext)
                .load(item.getImage())
                .into(iv);
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_desc,item.getDesc());
        // A zero integral drops the second part. Points 200 with integral 0 shows "200积分", while
        // integral 5 shows "200积分+5乐豆".
        if(item.getIntegral()==0){
            helper.setText(R.id.tv_price,item.getPoints()+"积分");
        }else{
            helper.setText(R.id.tv_price,item.getPoints()+"积分+"+item.getIntegral()+"乐豆");
        }


    }
}
