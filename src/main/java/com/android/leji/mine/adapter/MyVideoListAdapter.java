/*
 * Binds a list of the user's videos: the title, date, view and share counts, a thumbnail, and a
 * status badge. Each row also has an operations bar whose buttons depend on the video's review and
 * online state. The mEditable flag sets whether that bar is shown at all, and setEditable rebinds
 * every row so the change appears at once. Button taps go to the base adapter's child-click
 * listener by view id.
 */
package com.android.leji.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.bean.VideoInfoBean;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyVideoListAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {

    /**
     * Starts true, so the operations bar is shown until setEditable(false) is called.
     */
    private boolean mEditable = true;

    /**
     * This holds the context passed to the constructor and is used for the Glide loads and color
     * lookups below.
     */
    private Context mContext;

    public MyVideoListAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    public boolean isEditable() {
        return mEditable;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        // Triggers a rebind of all rows, because mEditable is only read inside convert.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfoBean item) {
        helper.setText(R.id.tv_title, item.getVideoTitle())
                .setText(R.id.tv_date, item.getCreateTimeStr())
                .setText(R.id.tv_watch_count, "观看 " + item.getWatchCount())
                .setText(R.id.tv_share_count, "分享 " + item.getShareCount());

        ImageView view = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getVideoImg()).apply(DefaultImgUtils.getGoodsOptions()).into(view);

        // This sets the bar's baseline visibility. The pending-audit branch below overrides it to
        // hidden whatever mEditable is.
        helper.setGone(R.id.layout_oper, mEditable);

        helper.addOnClickListener(R.id.tv_pay);
        helper.addOnClickListener(R.id.tv_up);
        helper.addOnClickListener(R.id.tv_down);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_edit);

        TextView state = helper.getView(R.id.tv_state);
        // The status checks run in order, so a video that reports more than one state takes the
        // first match: pending, then not approved, then online, then the last branch for
        // everything else.
        if (item.isPendingAudit()) {//待审核
            // Only the whole bar is hidden here, so the child buttons keep whatever visibility an
            // earlier bind gave them, but none of them can be seen.
            helper.setGone(R.id.layout_oper, false);
            state.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_gray2));
            state.setText("待审核");
        } else if (item.isNotAudit()) {
            //审核未通过
            helper.setGone(R.id.tv_pay, false)
                    .setGone(R.id.tv_up, false)
                    .setGone(R.id.tv_down, false)
                    .setGone(R.id.tv_delete, true)
                    .setGone(R.id.tv_edit, true);
            state.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orage));
            state.setText("未通过");
        } else if (item.isOnline()) {
            // Online videos show the paid-recommendation, take-down and delete buttons. Put-online
            // and edit are hidden.
            helper.setGone(R.id.tv_pay, true)
                    .setGone(R.id.tv_up, false)
                    .setGone(R.id.tv_down, true)
                    .setGone(R.id.tv_delete, true)
                    .setGone(R.id.tv_edit, false);
            // getHasBuyRec equal to 1 switches the pay button's label and color to the already-set
            // form. Any other value shows the default label in the caption color.
            if (item.getHasBuyRec() == 1) {
                helper.setText(R.id.tv_pay, "已设置付费推荐").setTextColor(R.id.tv_pay, mContext.getResources().getColor(R.color.orage));
            } else {
                helper.setText(R.id.tv_pay, "付费推荐").setTextColor(R.id.tv_pay, mContext.getResources().getColor(R.color.color_caption));
            }
            //已上线
            state.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_blue2));
            state.setText("上线中");
        } else {
            //已下线
            helper.setGone(R.id.tv_pay, false)
                    .setGone(R.id.tv_up, true)
                    .setGone(R.id.tv_down, false)
                    .setGone(R.id.tv_delete, true)
                    .setGone(R.id.tv_edit, true);
            state.setBackgroundColor(Color.parseColor("#999999"));
            state.setText("已下线");
        }
    }
}
