/*
 * A BaseQuickAdapter for UserAddress rows that shows name, phone, and area info plus street
 * address. It also has an edit/delete bar whose visibility follows mEditable, and the edit and
 * delete buttons report taps through the library's child-click listener.
 */
package com.android.leji.mall.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.android.leji.R;
import com.android.leji.mall.bean.UserAddress;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<UserAddress, BaseViewHolder> {

    private boolean mEditable = false;

    public AddressAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public AddressAdapter(@LayoutRes int layoutResId, @Nullable List<UserAddress> data) {
        super(layoutResId, data);
    }

    public boolean isEditable() {
        return mEditable;
    }

    /**
     * Stores the flag only; rows already bound keep their bar state until they are rebound.
     */
    public void setEditable(boolean editable) {
        mEditable = editable;
    }


    @Override
    protected void convert(BaseViewHolder helper, UserAddress item) {
        // Area info and address are joined with one space.
        helper.setText(R.id.tv_name, item.getTrueName())
                .setText(R.id.tv_phone, item.getMobPhone())
                .setText(R.id.tv_address, item.getAreaInfo() + " " + item.getAddress());


        // In BaseQuickAdapter, setGone(id, true) makes the view VISIBLE, so the bar shows only in
        // editable mode.
        helper.setGone(R.id.layout_manager, mEditable);
        helper.addOnClickListener(R.id.tv_edit).addOnClickListener(R.id.tv_delete);
    }


}
