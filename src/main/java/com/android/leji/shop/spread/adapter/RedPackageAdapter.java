/*
 * Binds red-packet campaign rows. The list state given to the constructor decides which action
 * buttons show, Glide loads the campaign image, and the name, start and end times and participant
 * count fill the text views.
 */
package com.android.leji.shop.spread.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.spread.bean.RedPackageBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 营销活动 红包营销
 */

public class RedPackageAdapter extends BaseQuickAdapter<RedPackageBean,BaseViewHolder> {

    /**
     * Same value for every row of this adapter.
     */
    private int state;

    public RedPackageAdapter(int layoutResId,int state) {
        super(layoutResId);
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPackageBean item) {
        helper.addOnClickListener(R.id.tv_count)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_link)
                .addOnClickListener(R.id.tv_share)
                .addOnClickListener(R.id.tv_delete);

        // True keeps the button shown and false makes it GONE: tv_count shows only in state 3,
        // edit, link and share only in state 1, and delete only in state 2.
        helper.setGone(R.id.tv_count,state == 3)
        .setGone(R.id.tv_edit,state == 1)
        .setGone(R.id.tv_link,state == 1)
        .setGone(R.id.tv_share,state == 1)
        .setGone(R.id.tv_delete,state != 2);

        ImageView icon = (ImageView)helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getImage()).into(icon);

        // The participant line is passed through Html.fromHtml so the number is drawn in a red
        // font.
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_start_time,"开始时间 : "+item.getBeginTimeStr())
                .setText(R.id.tv_end_time,"结束时间 : "+item.getEndTimeStr())
                .setText(R.id.tv_person,Html.fromHtml("参与人数 : "+"<font color=\"#f23300\">"+item.getJoinUserNum()+"<font/>"));

    }
}
