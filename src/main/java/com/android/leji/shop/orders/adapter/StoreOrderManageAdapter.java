/*
 * Binds each store order row. It loads the order image with Glide, fills in the order code,
 * receiver, date and state text, and picks an agent badge by matching the signed-in user's store
 * id against the order's storeId and sellStoreId.
 */
package com.android.leji.shop.orders.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.app.GlobalMember;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.shop.orders.bean.StoreOrderManageBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 经营订单管理适配器
 *
 */

public class StoreOrderManageAdapter extends BaseQuickAdapter<StoreOrderManageBean, BaseViewHolder> {

    /**
     * Taken from GlobalMember when the first row binds, then kept for the adapter's lifetime.
     */
    private UserBean mUserBean;

    public StoreOrderManageAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreOrderManageBean item) {
        ImageView iv = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getImage()).into(iv);
        helper.setText(R.id.tv_code, item.getOrderCode())
                .setText(R.id.tv_name, item.getReceiveName())
                .setText(R.id.tv_date, item.getCtimeStr())
                .setText(R.id.tv_state, item.getStateText());
        if (mUserBean == null) {
            mUserBean = GlobalMember.getInstance().getUserBean();
        }
        // A match on both ids hides the badge. A match on storeId alone shows "被代理". A storeId
        // mismatch shows "代理". setGone's boolean is visibility, and each branch sets it so
        // recycled rows never keep a stale badge.
        if (TextUtils.equals(mUserBean.getStoreId(), item.getStoreId())) {
            if (TextUtils.equals(mUserBean.getStoreId(), item.getSellStoreId())) {
                helper.setGone(R.id.tv_is_agent, false);
            } else {
                helper.setGone(R.id.tv_is_agent, true)
                        .setText(R.id.tv_is_agent, "被代理");
            }
        } else {
            helper.setGone(R.id.tv_is_agent, true)
                    .setText(R.id.tv_is_agent, "代理");
        }

    }
}
