/*
 * Binds one mall order, of type OrderInfooBean, into a list row. It shows the order number, goods
 * count, total and status text, then sets which action buttons are visible. Last it rebuilds a
 * nested column with one inflated row per goods line. BaseQuickAdapter inflates the layout given
 * to the constructor and calls convert for each position. Button taps reach whatever item-child
 * click listener the host registers on the adapter, keyed by view id.
 */
package com.android.leji.mine.adapter;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.JString;
import com.android.leji.R;
import com.android.leji.mall.bean.OrderInfooBean;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyOrderoAdapter extends BaseQuickAdapter<OrderInfooBean, BaseViewHolder> {

    public MyOrderoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfooBean item) {
        double price=0.0;
        for (int j = 0; j < item.getDetailList().size(); j++) {
            price=price+item.getDetailList().get(j).getPrice();
        }
        // The count text uses the order's detail count field rather than the list size. The total
        // goes through AmountUtil.getValue2, and the per-goods prices below use
        // AmountUtil.getIntValue instead.
        helper.setText(R.id.tv_order_no, mContext.getString(R.string.str_order_no, item.getOrderCode()))
                .setText(R.id.tv_goods_num, mContext.getString(R.string.str_confirm_order_goods_num, item.getDetailCount()))
                .setText(R.id.tv_goods_amount, mContext.getString(R.string.rmb_str, AmountUtil.getValue2(item.getMoney())))
                .setText(R.id.tv_order_status, item.getStateText());

        // Child-click registration is repeated on every bind so that recycled holders always
        // forward taps on these ten ids to the adapter's listener.
        helper.addOnClickListener(R.id.tv_return)
                .addOnClickListener(R.id.tv_rebuy)
                .addOnClickListener(R.id.tv_receive)
                .addOnClickListener(R.id.tv_pay)
                .addOnClickListener(R.id.tv_cancel)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_refund)
                .addOnClickListener(R.id.tv_refund_complete)
                .addOnClickListener(R.id.tv_comment)
                .addOnClickListener(R.id.tv_delay_receive);

        // Each flag true keeps its button VISIBLE and false makes it GONE. Because every button is
        // set on every bind, no visibility carries over from the order the holder showed before.
        helper.setGone(R.id.tv_rebuy, item.isHasBuyAgain())
                .setGone(R.id.tv_delay_receive,item.isHasDelayReceive())
                .setGone(R.id.tv_return, item.isHasRefund())
                .setGone(R.id.tv_receive, item.isHasReceive())
                .setGone(R.id.tv_pay, item.isHasPayed())
                .setGone(R.id.tv_cancel, item.isHasCancel())
                .setGone(R.id.tv_delete, item.isHasDelete())
                .setGone(R.id.tv_refund, item.isHasRefundProcess())
                .setGone(R.id.tv_refund_complete, item.isHasRefundInfo())
                .setGone(R.id.tv_comment, item.isHasEvaluationState());

        LinearLayout layout = helper.getView(R.id.layout_goods);
        // Removing the old rows is required because the holder is reused. Without it, a rebound
        // row would show the earlier order's goods as well as this one's.
        layout.removeAllViews();
        for (int i = 0; i < item.getDetailList().size(); i++) {
            OrderInfooBean.DetailListBean bean = item.getDetailList().get(i);
            View v = LayoutInflater.from(mContext).inflate(R.layout.listview_item_confirm_order_body, null, false);

            ImageView ivIcon = (ImageView) v.findViewById(R.id.iv_icon);
            Glide.with(mContext).load(bean.getGoodsImg())
                    .apply(DefaultImgUtils.getGoodsOptions())
                    .into(ivIcon);

            TextView tvGoodsName = (TextView) v.findViewById(R.id.tv_goods_name);
            tvGoodsName.setText(bean.getGoodsName());

            TextView tvGoodsDesc = (TextView) v.findViewById(R.id.tv_goods_desc);
            tvGoodsDesc.setText(bean.getGoodsDesc());

            TextView tvGoodsPrice = (TextView) v.findViewById(R.id.tv_goods_price);
            // The unit price is formatted with getIntValue into the currency string, unlike the
            // order total above.
            tvGoodsPrice.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getIntValue(bean.getPrice())));

            TextView tvKeepCount = (TextView) v.findViewById(R.id.tv_keep_count);
            // The quantity is shown with an "x" prefix, so a quantity of 3 reads "x3".
            tvKeepCount.setText("x" + bean.getNum());

            layout.addView(v);
        }
    }
}
