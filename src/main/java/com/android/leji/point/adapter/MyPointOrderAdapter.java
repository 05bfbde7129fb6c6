/*
 * Binds points-mall orders into rows. Each row gets the order number, the state text, action
 * buttons shown or hidden by flags on the order, and a summary of the first goods entry. Button
 * taps are only registered as child clicks for the adapter's listener.
 */
package com.android.leji.point.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.point.bean.PointOrderBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyPointOrderAdapter extends BaseQuickAdapter<PointOrderBean,BaseViewHolder>{

    public MyPointOrderAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointOrderBean item) {

        //设置监听,顺序随意
        helper.addOnClickListener(R.id.tv_delay_receive)
                .addOnClickListener(R.id.tv_return)
                .addOnClickListener(R.id.tv_receive)
                .addOnClickListener(R.id.tv_refund)
                .addOnClickListener(R.id.tv_refund_complete);

        helper.setText(R.id.tv_code,"订单号:"+item.getSn()).setText(R.id.tv_state,item.getStateText());

        // setGone(id, flag) shows the view when the flag is true and hides it with GONE otherwise.
        // So each button appears only when its order flag is set.
        helper.setGone(R.id.tv_delay_receive,item.isHasDelayReceive())
                .setGone(R.id.tv_return,item.isHasRefund())
                .setGone(R.id.tv_receive,item.isHasReceive())
                .setGone(R.id.tv_refund,item.isHasRefundProcess())
                .setGone(R.id.tv_refund_complete,item.isHasRefundInfo());

        // Only the first goods entry is shown. With an empty list these views are not touched, so
        // a recycled holder keeps what was last bound to it.
        if(item.getGoodsList().size()>0){
            PointOrderBean.GoodsListBean goodsListBean = item.getGoodsList().get(0);
            ImageView iv = helper.getView(R.id.iv_icon);
            Glide.with(mContext)
                    .load(goodsListBean.getGoodsImage())
                    .into(iv);
            helper.setText(R.id.tv_name,goodsListBean.getGoodsName());
            helper.setText(R.id.tv_desc,goodsListBean.getGoodsDesc());

            // Same price rule as the exchange list: a zero integral shows points only, otherwise
            // points plus integral.
            if(goodsListBean.getGoodsIntegral()==0){
                helper.setText(R.id.tv_price,goodsListBean.getGoodsPoints()+"积分");
            }else{
                helper.setText(R.id.tv_price,goodsListBean.getGoodsPoints()+"积分+"+goodsListBean.getGoodsIntegral()+"乐豆");
            }
        }

    }
}
