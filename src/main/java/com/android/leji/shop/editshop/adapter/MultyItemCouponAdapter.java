/*
 * Binds coupon rows in one of three presentations fixed by mType at construction. Every row gets
 * the formatted price and minimum spend. Type 1 cycles four background drawables, button drawables
 * and text colours by row position. Type 2 adds the end date. Type 3 hides the divider under the
 * final row. Any other type falls through the switch with only the price and minimum spend bound.
 */
package com.android.leji.shop.editshop.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.leji.R;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MultyItemCouponAdapter extends BaseQuickAdapter<ShopMultyPlateImgListBean, BaseViewHolder> {
    /**
     * The three arrays are parallel: index i of each belongs to the same look. They must all keep
     * four entries, because convert indexes every one of them with position % 4.
     */
    private int[] mShapes = new int[]{
            R.drawable.selector_coupon_type7,
            R.drawable.selector_coupon2_type7,
            R.drawable.selector_coupon3_type7,
            R.drawable.selector_coupon4_type7
    };
    private int[] mTextShapes = new int[]{
            R.drawable.bg_coupon1_text,
            R.drawable.bg_coupon2_text,
            R.drawable.bg_coupon3_text,
            R.drawable.bg_coupon4_text
    };
    private int[] mTextColors = new int[]{
            Color.parseColor("#ffe99daf"),
            Color.parseColor("#ffa5d593"),
            Color.parseColor("#ffd7b58e"),
            Color.parseColor("#ff92cae1")
    };
    private int mType;

    public MultyItemCouponAdapter(int layoutResId, int type) {
        super(layoutResId);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopMultyPlateImgListBean item) {
        helper.setText(R.id.tv_price, AmountUtil.getIntValue2(item.getCouponPrice()))
                .setText(R.id.tv_minpay, "满" + AmountUtil.getIntValue2(item.getCouponMinPay()) + "可用");
        switch (mType) {
            case 1:
                LinearLayout mCouponLayout = helper.getView(R.id.ll_coupon_layout);
                int position = helper.getAdapterPosition();
                // position % 4 cycles the looks, so positions 0, 4 and 8 use index 0 and position
                // 5 uses index 1. Because getAdapterPosition counts headers, a header row shifts
                // which look the first coupon gets.
                mCouponLayout.setBackgroundResource(mShapes[position % 4]);
                helper.setBackgroundRes(R.id.ll_coupon_layout, mShapes[position % 4])
                        .setBackgroundRes(R.id.tv_get, mTextShapes[position % 4])
                        .setTextColor(R.id.tv_price, mTextColors[position % 4])
                        .setTextColor(R.id.tv_minpay, mTextColors[position % 4])
                        .setTextColor(R.id.tv_sign, mTextColors[position % 4]);
                break;
            case 2:
                helper.setText(R.id.tv_time, "有效期至" + item.getEndTimeStr());
                break;
            case 3:
                // the divider is hidden under the last item
                ImageView ivLine = helper.getView(R.id.iv_line);
                // This compares against mData.size() - 1 with no header offset, so it matches the
                // final item only when no header precedes the data. INVISIBLE keeps the divider's
                // space so that row keeps the same height. The else branch restores the divider on
                // recycled rows.
                if (helper.getAdapterPosition() == mData.size() - 1) {
                    ivLine.setVisibility(View.INVISIBLE);
                } else {
                    ivLine.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
