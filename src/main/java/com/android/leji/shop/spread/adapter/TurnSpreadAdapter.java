/*
 * Binds lucky-wheel campaign rows for one tab. The state from the constructor, which TurnVPAdapter
 * matches to the tab, decides which action buttons show and what state label appears. Glide loads
 * the campaign image cropped to a circle, and the name, start and end times and play count fill
 * the text views.
 */
package com.android.leji.shop.spread.adapter;

import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.spread.bean.RedPackageBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 营销活动 大转盘Adapter
 */

public class TurnSpreadAdapter extends BaseQuickAdapter<RedPackageBean,BaseViewHolder> {

    private int state;

    public TurnSpreadAdapter(int layoutResId ,int state) {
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

        // tv_count shows unless state is 1 (not started), and tv_edit shows only in that state.
        helper.setGone(R.id.tv_count,state != 1).setGone(R.id.tv_edit,state == 1);
        // Link and share show unless state is 3 (ended).
        helper.setGone(R.id.tv_link,state != 3).setGone(R.id.tv_share,state != 3);
        // Delete is hidden only for state 2 (in progress).
        helper.setGone(R.id.tv_delete,state != 2);

        ImageView icon = (ImageView)helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(icon);

        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_start_time,"开始时间 : "+item.getBeginTimeStr())
                .setText(R.id.tv_end_time,"结束时间 : "+item.getEndTimeStr())
                .setText(R.id.tv_person,"参与次数 : "+item.getJoinNum());

        // The label follows the list's state and not the item's, so every row in a tab shows the
        // same text.
        switch (state){
            case 1:
                helper.setText(R.id.tv_state,"未开始");
                break;
            case 2:
                helper.setText(R.id.tv_state,"进行中");
                break;
            case 3:
                helper.setText(R.id.tv_state,"已结束");
                break;
        }
    }
}
