/*
 * Binds shopping-cart rows and keeps the checked items in a list that the adapter owns. Each row's
 * checkbox reads that list when bound and updates it on click. After each click the adapter tells
 * the owning activity whether every loaded item is now checked. The activity reads the selection
 * through getSelectedGoods and can select all items or clear them.
 */
package com.android.leji.mall.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.android.common.JString;
import com.android.leji.R;
import com.android.leji.mall.bean.ShoppingCartListBean;
import com.android.leji.mall.ui.ShoppingCartActivity;
import com.android.leji.mall.util.GoodsInfoUtil;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车的adapter
 */
public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartListBean.ShoppingCartBean, BaseViewHolder> {


    /**
     * Receives the all-selected flag after each checkbox click.
     */
    private ShoppingCartActivity mActivity;

    public ShoppingCartAdapter(@LayoutRes int layoutResId, ShoppingCartActivity activity) {
        super(layoutResId);
        mActivity = activity;
    }

    /**
     * Uses List.contains and remove, so membership depends on the bean's equals; getSelectedGoods
     * returns this same list object.
     */
    private List<ShoppingCartListBean.ShoppingCartBean> mSelectedGoods = new ArrayList<>();

    /**
     * Only the list changes; checkboxes already on screen show the new state once rows are bound
     * again, e.g. after notifyDataSetChanged.
     */
    public void setAllSelected(boolean isSelect) {
        if (isSelect) {
            mSelectedGoods.clear();
            mSelectedGoods.addAll(getData());
        } else {
            mSelectedGoods.clear();
        }
    }

    public List<ShoppingCartListBean.ShoppingCartBean> getSelectedGoods() {
        return mSelectedGoods;
    }

    public void clearSelected() {
        mSelectedGoods.clear();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShoppingCartListBean.ShoppingCartBean item) {
        helper.setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_amount, JString.format(mContext, R.string.rmb_str, AmountUtil.getIntValue(item.getGoodsPrice())))
                .setText(R.id.tv_num, String.valueOf(item.getNum()))
                .setText(R.id.tv_desc, GoodsInfoUtil.getSpecDesc(item.getSpec()));

        ImageView imageView = (ImageView) helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getGoodsImage())
                .apply(DefaultImgUtils.getGoodsOptions())
                .into(imageView);


        final CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_select);
        // Set on every bind because rows are recycled and would otherwise keep the previous item's
        // check state.
        checkBox.setChecked(mSelectedGoods.contains(item));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox has already toggled when its click listener runs, so isChecked is the
                // new state; the contains checks keep duplicates out of the list.
                if (checkBox.isChecked() && !mSelectedGoods.contains(item)) {
                    mSelectedGoods.add(item);
                }

                if (!checkBox.isChecked() && mSelectedGoods.contains(item)) {
                    mSelectedGoods.remove(item);
                }
                mActivity.setAllSelected(isAllSelected());
            }
        });
        // The host handles taps on the quantity buttons and the spec text through item-child click
        // events.
        helper.addOnClickListener(R.id.tv_num_minus)
                .addOnClickListener(R.id.tv_num_plus)
                .addOnClickListener(R.id.tv_desc);

    }


    /**
     * Returns true for an empty cart because the loop never runs; with 3 items and 2 selected it
     * returns false at the first unselected one.
     */
    private boolean isAllSelected() {
        for (int i = 0; i < mData.size(); i++) {
            if (!mSelectedGoods.contains(mData.get(i))) {
                return false;
            }
        }
        return true;
    }

}
