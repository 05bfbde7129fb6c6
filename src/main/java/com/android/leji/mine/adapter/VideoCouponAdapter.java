/*
 * Lists ad coupons with price, name, fixed type and usage text, sizes each row from the screen
 * width, and shows a check mark when the coupon's use flag is set.
 */
package com.android.leji.mine.adapter;

import android.support.annotation.LayoutRes;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.common.JWindows;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.mall.bean.UsedCoupon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoCouponAdapter extends  BaseQuickAdapter<UsedCoupon, BaseViewHolder> {
    public VideoCouponAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedCoupon item) {
        // Casting to int drops any fraction of the price.
        helper.setText(R.id.tv_price,String.valueOf((int)item.getPrice()))
                .setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_type,"广告券")
                .setText(R.id.tv_date,"本券仅限一次性使用，不设找零");
        LinearLayout mLayout=helper.getView(R.id.layout);
        DisplayMetrics dm = JWindows.getDisplayMetrics(mContext);
        int width = dm.widthPixels;
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) mLayout.getLayoutParams();
        // Multiplying before dividing keeps integer division from truncating the ratio to zero.
        // With a width of 1080 and dip2px returning 60, the height is 1020*148/713 = 211. The cast
        // above requires the layout's parent to be a RelativeLayout.
        layoutParams.height=(width- Jdp2px.dip2px(mContext,20))*148/713;
        mLayout.setLayoutParams(layoutParams);

        if(item.isUse()){
            helper.setGone(R.id.iv_check,true);
        }else {
            helper.setGone(R.id.iv_check,false);
        }

    }
}
