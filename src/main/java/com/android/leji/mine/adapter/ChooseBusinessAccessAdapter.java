/*
 * Shows channels as checkboxes and records which ones are checked in chooses. getChooses returns
 * that same live list, not a copy.
 */
package com.android.leji.mine.adapter;

import android.widget.CompoundButton;

import com.android.leji.R;
import com.android.leji.mine.bean.ChannelsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseBusinessAccessAdapter extends BaseQuickAdapter<ChannelsBean.ChannelBean, BaseViewHolder> {
    private List<ChannelsBean.ChannelBean> chooses = new ArrayList<>();

    public List<ChannelsBean.ChannelBean> getChooses() {
        return chooses;
    }

    public ChooseBusinessAccessAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelsBean.ChannelBean bean) {
        helper.setText(R.id.cb_access, bean.getName());
        // The old listener is removed before setChecked, so restoring a recycled checkbox's state
        // does not fire the previous row's listener and add or remove the wrong bean. contains and
        // remove compare beans with equals.
        helper.setOnCheckedChangeListener(R.id.cb_access, null);
        helper.setChecked(R.id.cb_access, chooses.contains(bean));
        helper.setOnCheckedChangeListener(R.id.cb_access, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    chooses.add(bean);
                } else {
                    chooses.remove(bean);
                }
            }
        });
    }
}
