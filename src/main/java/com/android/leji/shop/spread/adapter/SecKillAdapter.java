/*
 * Binds flash-sale goods rows in one of two modes chosen at construction: a selection mode with a
 * checkbox, and a management mode with an emphasised sale price and edit or statistics buttons.
 * Every row loads its goods image through Glide, labels the sale's state, and fills in name,
 * original price, stock, per-person limit and time range.
 */
package com.android.leji.shop.spread.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.spread.bean.SecKillBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 营销活动 秒杀
 */

public class SecKillAdapter extends BaseQuickAdapter<SecKillBean,BaseViewHolder> {

    /**
     * 1 selects the checkbox mode; the one-argument constructor leaves it at 0, which is the
     * management mode.
     */
    private int mType;

    public SecKillAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SecKillAdapter(int layoutResId ,int type) {
        super(layoutResId);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecKillBean item) {
        ImageView icon = (ImageView) helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getGoodsImage()).into(icon);
        // State 1 is not started, 2 in progress and 3 ended; any other value keeps the label from
        // the previous bind.
        switch (item.getState()) {
            case 1:
                helper.setText(R.id.tv_state, "未开始");

                break;
            case 2:
                helper.setText(R.id.tv_state, "进行中");

                break;
            case 3:
                helper.setText(R.id.tv_state, "已结束");
                break;
        }
        helper.setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_ant_value, "" + item.getGoodsAntValue())
                .setGone(R.id.tv_ant_value, item.getGoodsAntValue() > 0 ? true : false)
                .setText(R.id.tv_price, "原售价 : ￥" + item.getGoodsPrice())
                .setText(R.id.tv_desc, "活动库存 : " + item.getNum() + "件" + "    " + "单人限购" + item.getLimitNum() + "件")
                .setText(R.id.tv_time, item.getBeginTimeStr() + " - " + item.getEndTimeStr());

        // In selection mode the tv_price text set above is overwritten by the sale price alone,
        // e.g. "原售价 : ￥99" becomes "59".
        if (mType == 1) {
            //秒杀选择
            helper.setText(R.id.tv_price, "" + item.getPrice());
            helper.setChecked(R.id.cb_check,item.isChecked());
        } else {
            helper.setText(R.id.tv_kill_price, Html.fromHtml("秒杀价 : "+"<font color=\"#f23300\">"+"￥"+item.getPrice()+"</font>"));
            // Edit shows only for sales not yet started; statistics shows only for sales in
            // progress or ended.
            helper.setGone(R.id.tv_edit,item.getState() == 1);
            helper.setGone(R.id.tv_count,item.getState() == 1? false:true);
        }

        // Listeners are registered in both modes, so clicks on these ids reach the child-click
        // listener wherever the views exist in the layout.
        helper.addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_count);

    }
}
