/*
 * Binds sort slots into square tiles sized from the screen width so six tiles fit across with
 * fixed spacing. Each tile shows a name and a price with a unit suffix.
 */
package com.android.leji.mine.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.android.common.JWindows;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.mine.bean.SortBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BannerSortAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {
    /**
     * Shadows the base adapter's mContext, so screen size and dp conversion use the context passed
     * to the constructor.
     */
    private Context mContext;

    public BannerSortAdapter(@LayoutRes int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {
        helper.setText(R.id.tv_sort, item.getName())
                .setText(R.id.tv_count, item.getPrice() + "乐豆");
        DisplayMetrics displayMetrics = JWindows.getDisplayMetrics(mContext);
        int screenWidth = displayMetrics.widthPixels;
        int gap = Jdp2px.dip2px(mContext, 10);
        // Width is (screen width minus two 10dp outer gaps minus five 5dp gaps between tiles)
        // divided by 6, using integer division. For example, on a 1080px screen where 10dp is 30px
        // and 5dp is 15px: (1080 - 60 - 75) / 6 = 157.
        int width = (screenWidth - gap * 2 - Jdp2px.dip2px(mContext, 5) * 5) / 6;
        LinearLayout ll_layout = helper.getView(R.id.ll_layout);
        // Replaces the tile's layout params on every bind. The 5dp right margin matches the gap
        // subtracted in the width formula.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        layoutParams.rightMargin = Jdp2px.dip2px(mContext, 5);
        ll_layout.setLayoutParams(layoutParams);

    }


}
