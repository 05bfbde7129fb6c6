/*
 * Binds each channel bean to a row that shows only its name, using the layout resource passed to
 * the constructor.
 */
package com.android.leji.mine.adapter;

import com.android.leji.R;
import com.android.leji.mine.bean.ChannelsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 渠道商的adapter
 */
public class MiracleBusinessAccessAdapter extends BaseQuickAdapter<ChannelsBean.ChannelBean, BaseViewHolder> {
    public MiracleBusinessAccessAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChannelsBean.ChannelBean channelBean) {
        //渠道商名字
        baseViewHolder.setText(R.id.access_name, channelBean.getName());
    }
}
