/*
 * Binds coupon rows: price, name, minimum spend, and a scope-and-expiry line chosen by coupon
 * type. Each row's card is then resized to a fixed aspect ratio of the screen width.
 */
package com.android.leji.mall.adapter;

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

public class UsedCouponAdapter extends BaseQuickAdapter<UsedCoupon, BaseViewHolder> {
    public UsedCouponAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedCoupon item) {
        // The (int) cast drops any fraction, so a price of 9.9 shows as "9".
        helper
                .setText(R.id.tv_price, String.valueOf((int) item.getPrice()))
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_type, "满" + item.getMinPay() + "可用");
        // Only types 1, 6 and 7 set the scope-and-expiry text; any other type sets no date text on
        // this bind.
        switch (item.getType()) {
            case 1:
                helper.setText(R.id.tv_date, "全平台通用 | 有效期至: " + item.getEndTime());
                break;
            case 6:
                // Type 6 coupons get one of two scope labels, depending on whether the store id is
                // 1.
                if (item.getStoreId() == 1) {
                    helper.setText(R.id.tv_date, "智能商品通用 | 有效期至: " + item.getEndTime());
                } else {
                    helper.setText(R.id.tv_date, "全店通用 | 有效期至: " + item.getEndTime());
                }
                break;
            case 7:
                helper.setText(R.id.tv_date, "指定商品 | 有效期至: " + item.getEndTime());
                break;
        }

        LinearLayout layout = helper.getView(R.id.layout);
        DisplayMetrics metrics = JWindows.getDisplayMetrics(mContext);
        int width = metrics.widthPixels;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        // Height keeps a 148:713 ratio to the width minus 20 dp. For example, a width of 1080 with
        // dip2px returning 60 gives 1020 × 148 / 713 = 211 after integer division.
        params.height = (width - Jdp2px.dip2px(mContext, 20)) * 148 / 713;
        layout.setLayoutParams(params);
    }
}
