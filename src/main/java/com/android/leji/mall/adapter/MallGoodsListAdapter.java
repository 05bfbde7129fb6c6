/*
 * Binds one goods entry per row of a quick-adapter list: name, description, price, an optional
 * extra amount, the image, a colored tag and a set of action buttons. Which tag and which buttons
 * appear is decided on each bind from the item's fields plus two adapter-wide settings, mType and
 * mAdapterType, that the owner sets before binding. An mAdapterType of 1 or 22 offers add or
 * remove buttons by join state, and every other value falls through to the mType branches. All six
 * action views are registered for child clicks on each bind, so the owner's child-click listener
 * tells them apart by view id.
 */
package com.android.leji.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.mall.bean.GoodsListBean;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MallGoodsListAdapter extends BaseQuickAdapter<GoodsListBean.GoodsList, BaseViewHolder> {
    private Context mContext;
    /**
     * Selects the button layout used when mAdapterType is neither 1 nor 22, and defaults to 1.
     * setType does not refresh the list, so a change shows only on the next bind.
     */
    private int mType = 1;
    /**
     * Defaults to 0, which takes the mType path in convert.
     */
    private int mAdapterType;

    public MallGoodsListAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public int getAdapterType() {
        return mAdapterType;
    }

    public void setAdapterType(int adapterType) {
        this.mAdapterType = adapterType;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.GoodsList item) {
        // A zero antValue hides the extra amount view, since setGone(id, false) hides and
        // setGone(id, true) shows. Both branches write the same text fields, so a recycled row
        // never keeps stale text.
        if (item.getAntValue() == 0) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_desc, item.getDesc())
                    .setText(R.id.tv_amount, "￥" + AmountUtil.getValue2(item.getAmount()))
                    .setGone(R.id.tv_ant_amount, false);
        } else {
            helper.setGone(R.id.tv_ant_amount, true);
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_desc, item.getDesc())
                    .setText(R.id.tv_amount, "￥" + AmountUtil.getValue2(item.getAmount()))
                    .setText(R.id.tv_ant_amount, AmountUtil.getIntValue(item.getAntValue()));
        }
        ImageView picView = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getImage()).apply(DefaultImgUtils.getGoodsOptions()).into(picView);
        // Forced visible first because rows are recycled and an earlier bind may have hidden it.
        // storeKeyType 0 hides it again, 1 and 2 set their own label and color, and any other
        // value leaves it visible.
        TextView tv_tag = helper.getView(R.id.tv_tag);
        tv_tag.setVisibility(View.VISIBLE);
        switch (item.getStoreKeyType()) {
            case 0:
                tv_tag.setVisibility(View.GONE);
                break;
            case 1:
                tv_tag.setText("一级店铺");
                tv_tag.setBackgroundColor(Color.parseColor("#ff5e49"));
                break;
            case 2:
                tv_tag.setText("二级店铺");
                tv_tag.setBackgroundColor(Color.parseColor("#ff9a49"));
                break;
        }
        // Runs after the switch so that type 5 replaces any store-level label, even when
        // storeKeyType 0 hid the tag.
        if (item.getType() == 5) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText("批发商品");
            tv_tag.setBackgroundColor(Color.parseColor("#3a80e9"));
        }
        // Sets the default text and styling for both buttons on every bind. The mType 1 and 2
        // branches later overwrite the text and color of btn_up.
        helper.setText(R.id.btn_up, "加入店铺")
                .setTextColor(R.id.btn_up, mContext.getResources().getColor(R.color.white))
                .setBackgroundRes(R.id.btn_up, R.drawable.black_selector)
                .setTextColor(R.id.btn_down, mContext.getResources().getColor(R.color.tv_show_color))
                .setBackgroundRes(R.id.btn_down, R.drawable.product_manager_bt_selector)
                .setText(R.id.btn_down, "移出店铺");
        // Join mode: exactly one of btn_up and btn_down is visible, chosen by isJoin, and edit,
        // delete, reason and shape_layout are hidden.
        if (mAdapterType == 1 || mAdapterType == 22) {
            if (item.isJoin() == true) {
                helper.setGone(R.id.btn_down, true)
                        .setGone(R.id.btn_up, false)
                        .setGone(R.id.btn_edit, false)
                        .setGone(R.id.btn_delete, false)
                        .setGone(R.id.btn_reason, false)
                        .setGone(R.id.shape_layout, false);
            } else {
                helper.setGone(R.id.btn_up, true)
                        .setGone(R.id.btn_down, false)
                        .setGone(R.id.btn_edit, false)
                        .setGone(R.id.btn_delete, false)
                        .setGone(R.id.btn_reason, false)
                        .setGone(R.id.shape_layout, false);
            }
        } else {
            if (mType == 1) {
                // A bound item needs isBoundAnt equal to 1 and a non-null boundId. Its label
                // overrides both the type 5 label and the store label set above.
                if (item.getIsBoundAnt()==1&&item.getBoundId()!=null){
                    tv_tag.setVisibility(View.VISIBLE);
                    tv_tag.setText("盟主礼包");
                    tv_tag.setBackgroundColor(Color.parseColor("#ff0000"));
                }
                helper.setGone(R.id.btn_up, false)
                        .setGone(R.id.btn_down, true)
                        .setGone(R.id.btn_edit, false)
                        .setGone(R.id.btn_delete, false)
                        .setGone(R.id.btn_reason, false)
                        .setGone(R.id.shape_layout, false);
                helper.setText(R.id.btn_up, "上架")
                        .setTextColor(R.id.btn_up, mContext.getResources().getColor(R.color.font_gray3))
                        .setText(R.id.btn_down, "下架");
            } else if (mType == 2) {
                if (item.getIsBoundAnt()==1&&item.getBoundId()!=null){
                    tv_tag.setVisibility(View.VISIBLE);
                    tv_tag.setText("盟主礼包");
                    tv_tag.setBackgroundColor(Color.parseColor("#ff0000"));
                    // Example for mType 2: a bound item shows only btn_delete and shape_layout,
                    // while an unbound item also shows btn_edit.
                    helper.setGone(R.id.btn_up, false)
                            .setGone(R.id.btn_down, false)
                            .setGone(R.id.btn_edit, false)
                            .setGone(R.id.btn_delete, true)
                            .setGone(R.id.btn_reason, false)
                            .setGone(R.id.shape_layout, true);
                }else {
                    helper.setGone(R.id.btn_up, false)
                            .setGone(R.id.btn_down, false)
                            .setGone(R.id.btn_edit, true)
                            .setGone(R.id.btn_delete, true)
                            .setGone(R.id.btn_reason, false)
                            .setGone(R.id.shape_layout, true);
                }
                helper.setText(R.id.btn_up, "上架")
                        .setTextColor(R.id.btn_up, mContext.getResources().getColor(R.color.font_gray3))
                        .setText(R.id.btn_down, "下架");
            } else if (mType == 3) {
                // mType 3 hides every action view.
                helper.setGone(R.id.btn_up, false)
                        .setGone(R.id.btn_down, false)
                        .setGone(R.id.btn_edit, false)
                        .setGone(R.id.btn_delete, false)
                        .setGone(R.id.btn_reason, false)
                        .setGone(R.id.shape_layout, false);
            } else if (mType == 4) {
                // mType 4 shows edit, delete, reason and shape_layout, and hides only up and down.
                helper.setGone(R.id.btn_up, false)
                        .setGone(R.id.btn_down, false)
                        .setGone(R.id.btn_edit, true)
                        .setGone(R.id.btn_delete, true)
                        .setGone(R.id.btn_reason, true)
                        .setGone(R.id.shape_layout, true);
            }
        }
        // Registered on every bind whether the view is visible or not; hidden views simply receive
        // no taps.
        helper.addOnClickListener(R.id.btn_up)
                .addOnClickListener(R.id.btn_down)
                .addOnClickListener(R.id.btn_edit)
                .addOnClickListener(R.id.btn_delete)
                .addOnClickListener(R.id.btn_reason)
                .addOnClickListener(R.id.shape_layout);
    }
}
