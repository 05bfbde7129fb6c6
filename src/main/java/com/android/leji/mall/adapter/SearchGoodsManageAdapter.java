/*
 * Binds one goods row in a store's goods-management search list: name, description, price, an
 * extra amount shown only when it is non-zero, the product image and a store-level tag. When a
 * user bean is present, the action buttons are set up by who owns the goods. Platform goods, the
 * user's own goods and goods from other stores each get their own labels, styles and visibility
 * rules. Button taps are not handled here; addOnClickListener routes them to the host's item-child
 * click listener.
 */
package com.android.leji.mall.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.app.GlobalMember;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.shop.spread.bean.CouponToGoodBean;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchGoodsManageAdapter extends BaseQuickAdapter<CouponToGoodBean, BaseViewHolder> {


    public SearchGoodsManageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponToGoodBean item) {
        // The two branches differ only in whether tv_ant_amount gets text; with antValue 0 the
        // field keeps its old text, but the next step hides it.
        if (item.getAntValue() == 0) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_desc, item.getDesc())
                    .setText(R.id.tv_amount, "￥" + AmountUtil.getValue2(item.getPrice()));
        } else {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_desc, item.getDesc())
                    .setText(R.id.tv_amount, "￥" + AmountUtil.getValue2(item.getPrice()))
                    .setText(R.id.tv_ant_amount, AmountUtil.getIntValue(item.getAntValue()));
        }

        // setVisible switches between VISIBLE and INVISIBLE, so a zero value still keeps the
        // view's space in the row.
        helper.setVisible(R.id.tv_ant_amount, item.getAntValue() != 0);

        ImageView imageView = (ImageView) helper.getView(R.id.iv_pic);
        Glide.with(mContext)
                .load(item.getImage())
                .apply(DefaultImgUtils.getGoodsOptions())
                .into(imageView);

        // Made visible first because a recycled row may have hidden it; only storeKeyType 0 hides
        // it again, and a type other than 0, 1 or 2 leaves the tag visible with its previous text
        // and colour.
        TextView tvTag = (TextView) helper.getView(R.id.tv_tag);
        tvTag.setVisibility(View.VISIBLE);
        // Without a user bean, the tag stays visible and none of the buttons below are styled,
        // shown or given click listeners.
        UserBean userBean = GlobalMember.getInstance().getUserBean();
        if (userBean != null) {
            switch (item.getStoreKeyType()) {
                case 0:
                    tvTag.setVisibility(View.GONE);
                    break;
                case 1:
                    tvTag.setText("一级店铺");
                    tvTag.setBackgroundColor(Color.parseColor("#ff5e49"));
                    break;
                case 2:
                    tvTag.setText("二级店铺");
                    tvTag.setBackgroundColor(Color.parseColor("#ff9a49"));
                    break;
            }
            // Store id 1 is checked before the user's own store id, so a user whose store id is 1
            // would get this branch.
            if (item.getStoreId() == 1) { // 平台商品
                helper.setText(R.id.btn_up, "加入店铺")
                        .setTextColor(R.id.btn_up, mContext.getResources().getColor(R.color.orage))
                        .setText(R.id.btn_down, "移出店铺")
                        .setGone(R.id.btn_edit, false)
                        .setGone(R.id.btn_delete, false)
                        .setGone(R.id.btn_reason, false);
                // This second chain sets btn_up's text colour again, so white on the black
                // selector is what shows; edit, delete and reason stay gone from the first chain.
                helper.setText(R.id.btn_up, "加入店铺")
                        .setTextColor(R.id.btn_up, mContext.getResources().getColor(R.color.white))
                        .setBackgroundRes(R.id.btn_up, R.drawable.black_selector)
                        .setTextColor(R.id.btn_down, mContext.getResources().getColor(R.color.tv_show_color))
                        .setBackgroundRes(R.id.btn_down, R.drawable.product_manager_bt_selector)
                        .setText(R.id.btn_down, "移出店铺");

                // Grade 3 sees only btn_down, whatever hasJoinStore says.
                if (userBean.getGradeId() == 3) {//高级掌柜
                    helper.setGone(R.id.btn_up, false)
                            .setGone(R.id.btn_down, true);
                } else {
                    // Other grades see exactly one of the two: hasJoinStore true shows btn_down,
                    // false shows btn_up.
                    helper.setGone(R.id.btn_up, !item.isHasJoinStore())
                            .setGone(R.id.btn_down, item.isHasJoinStore());
                }
            } else if (item.getStoreId() == Long.parseLong(userBean.getStoreId())) { // 自己发布的商品
                // The user's store id string is parsed with Long.parseLong on every bind, and a
                // value that is not a decimal long throws NumberFormatException before this branch
                // runs.
                helper.setText(R.id.btn_up, "上架")
                        .setTextColor(R.id.btn_up, mContext.getResources().getColor(R.color.font_gray3))
                        .setBackgroundRes(R.id.btn_up, R.drawable.product_manager_bt_selector)
                        .setTextColor(R.id.btn_down, mContext.getResources().getColor(R.color.tv_show_color))
                        .setBackgroundRes(R.id.btn_down, R.drawable.product_manager_bt_selector)
                        .setText(R.id.btn_down, "下架");
                if (item.getState() == 0) {//下架
                    // btn_down is gone here; btn_up shows only for verifyState 1, edit and delete
                    // show unless verifyState is 2, and the reason button shows only for 2. E.g.
                    // verifyState 2 leaves just btn_reason, while 0 shows edit and delete but
                    // neither shelf button.
                    helper.setGone(R.id.btn_up, item.getVerifyState() == 1)
                            .setGone(R.id.btn_down, false)
                            .setGone(R.id.btn_edit, item.getVerifyState() != 2)
                            .setGone(R.id.btn_delete, item.getVerifyState() != 2)
                            .setGone(R.id.btn_reason, item.getVerifyState() == 2);
                } else {//上架
                    // Any non-zero state counts as listed, and only btn_down is shown.
                    helper.setGone(R.id.btn_up, false)
                            .setGone(R.id.btn_down, true)
                            .setGone(R.id.btn_edit, false)
                            .setGone(R.id.btn_delete, false)
                            .setGone(R.id.btn_reason, false);
                }

            } else {
                // Goods from another store get the same styling and grade rule as platform goods,
                // with the second chain again setting btn_up's text to white.
                helper.setText(R.id.btn_up, "加入店铺")
                        .setTextColor(R.id.btn_up, mContext.getResources().getColor(R.color.orage))
                        .setText(R.id.btn_down, "移出店铺")
                        .setGone(R.id.btn_edit, false)
                        .setGone(R.id.btn_delete, false)
                        .setGone(R.id.btn_reason, false);

                helper.setText(R.id.btn_up, "加入店铺")
                        .setTextColor(R.id.btn_up, mContext.getResources().getColor(R.color.white))
                        .setBackgroundRes(R.id.btn_up, R.drawable.black_selector)
                        .setTextColor(R.id.btn_down, mContext.getResources().getColor(R.color.tv_show_color))
                        .setBackgroundRes(R.id.btn_down, R.drawable.product_manager_bt_selector)
                        .setText(R.id.btn_down, "移出店铺");

                if (userBean.getGradeId() == 3) {//高级掌柜
                    helper.setGone(R.id.btn_up, false)
                            .setGone(R.id.btn_down, true);
                } else {
                    helper.setGone(R.id.btn_up, !item.isHasJoinStore())
                            .setGone(R.id.btn_down, item.isHasJoinStore());
                }
            }
            // All five buttons get listeners, hidden or not, so the host tells actions apart by
            // view id.
            helper.addOnClickListener(R.id.btn_up)
                    .addOnClickListener(R.id.btn_down)
                    .addOnClickListener(R.id.btn_edit)
                    .addOnClickListener(R.id.btn_delete)
                    .addOnClickListener(R.id.btn_reason);
        }


    }
}
