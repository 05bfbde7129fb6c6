/*
 * Draws each coupon as a card. The card shows the amount as a whole number, a name tagged by
 * issuer, and a scope-and-expiry line chosen by coupon type. Its height scales with screen width,
 * and its background and name color come from the coupon's state.
 */
package com.android.leji.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.common.JWindows;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.mine.bean.CouponBean;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CouponsAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    private Context mContext;

    private int mType;

    public CouponsAdapter(@LayoutRes int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {

        // The int cast drops the fraction, so 9.9 shows as "9". The name set here is always
        // overwritten by one of the two branches below.
        helper.setText(R.id.tv_price, String.valueOf((int) item.getPrice())).
                setText(R.id.tv_name, item.getStoreId() == 1 ? "[官方]" + item.getName() : "[店长]" + item.getName());
        // For type 6 the text depends on whether storeId is 1. Types other than 1, 6 and 7 set no
        // tv_date text here.
        switch (item.getType()) {
            case 1:
                helper.setText(R.id.tv_date, "全平台通用 | 有效期至" + item.getEndTimeStr());
                break;
            case 6:
                if (item.getStoreId() == 1) {
                    helper.setText(R.id.tv_date, "智能商品通用 | 有效期至" + item.getEndTimeStr());
                } else
                    helper.setText(R.id.tv_date, "全店通用 | 有效期至" + item.getEndTimeStr());
                break;
            case 7:
                helper.setText(R.id.tv_date, "指定商品 | 有效期至" + item.getEndTimeStr());
                break;
        }

        LinearLayout bgLayout = (LinearLayout) helper.getView(R.id.layout);
        DisplayMetrics dm = JWindows.getDisplayMetrics(mContext);
        int width = dm.widthPixels;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bgLayout.getLayoutParams();
        // Height is (screen width − Jdp2px.dip2px(mContext, 20)) × 148 / 713 in integer math. For
        // example, with a 1080px width and 60 from that call: (1080 − 60) × 148 / 713 = 211.
        params.height = (width - Jdp2px.dip2px(mContext, 20)) * 148 / 713;
        bgLayout.setLayoutParams(params);

        // Type 5 drops the issuer tag, labels tv_type with fixed text and shows iv_used only when
        // state is 1. Every other type keeps the tag, shows the minimum spend and hides iv_used.
        if(item.getType() == 5){
            helper.setText(R.id.tv_name, item.getName()).
                    setText(R.id.tv_type, "广告券");
            if(item.getState() == 1){
                helper.setGone(R.id.iv_used,true);
            }else{
                helper.setGone(R.id.iv_used,false);
            }
        }else{
            helper.setText(R.id.tv_name, item.getStoreId() == 1 ? "[官方]" + item.getName() : "[店长]" + item.getName()).
                    setText(R.id.tv_type, "满"+ AmountUtil.getIntValue2(item.getMinPay())+"可用");
            helper.setGone(R.id.iv_used,false);
        }

        // Only state 0 gets the normal background and a black name. Any other state gets the
        // invalid background and a grey (#b3b3b3) name.
        helper.setBackgroundRes(R.id.layout, item.getState() == 0 ? R.drawable.bg_coupon_platform : R.drawable.bg_coupon_plaform_invalid);

        helper.setTextColor(R.id.tv_name, item.getState() == 0 ? Color.parseColor("#000000") : Color.parseColor("#b3b3b3"));
    }
}
