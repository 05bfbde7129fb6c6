/*
 * Binds coupon cards for a brand activity list, showing a set of action buttons chosen by the
 * state passed to the constructor, which is the same for every row. Price and minimum spend are
 * formatted through AmountUtil.getIntValue2.
 */
package com.android.leji.shop.spread.adapter;

import android.text.Html;

import com.android.leji.R;
import com.android.leji.shop.spread.bean.CouponBean;
import com.android.leji.utils.AmountUtil;
import com.android.leji.views.AutoFitTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 品牌活动 优惠券
 */

public class CouponAdapter extends BaseQuickAdapter<CouponBean,BaseViewHolder> {

    /**
     * List state that picks the visible buttons; 0, 1 and 2 each give a different set.
     */
    private int mState;

    public CouponAdapter(int layoutResId,int state) {
        super(layoutResId);
        mState = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        helper.addOnClickListener(R.id.tv_count)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_link)
                .addOnClickListener(R.id.tv_share)
                .addOnClickListener(R.id.tv_unuse)
                .addOnClickListener(R.id.tv_delete);

        // True keeps the view shown and false makes it GONE. tv_count appears unless state is 1,
        // tv_edit only in state 1, link and share only in state 2, tv_unuse in any state but 0,
        // and tv_delete only in state 0.
        helper.setGone(R.id.tv_count,mState!=1)
                .setGone(R.id.tv_edit,mState==1)
                .setGone(R.id.tv_link,mState!=2)
                .setGone(R.id.tv_share,mState!=2)
                .setGone(R.id.tv_unuse,mState==0)
                .setGone(R.id.tv_delete,mState!=0);

        AutoFitTextView price = (AutoFitTextView)helper.getView(R.id.tv_price);
        price.setText(AmountUtil.getIntValue2(item.getPrice()));
        helper.setText(R.id.tv_name,item.getTitle());
        // Built as HTML so the received count is drawn in red, e.g. "start - end 已领取12张" with 12
        // in red.
        helper.setText(R.id.tv_time, Html.fromHtml(item.getBeginTimeStr()+" - "+item.getEndTimeStr()+" 已领取"+"<font color=\"#FF0200\">"+item.getGetNum()+"</font>"+"张"));
        // Type 6 is labelled as usable across the whole store; every other type is labelled as for
        // specified goods.
        if (item.getType()== 6){
            helper.setText(R.id.tv_desc,"全店通用 | "+"满"+AmountUtil.getIntValue2(item.getMinPay())+"可用");
        }else{
            helper.setText(R.id.tv_desc,"指定商品 | "+"满"+AmountUtil.getIntValue2(item.getMinPay())+"可用");
        }

    }
}
