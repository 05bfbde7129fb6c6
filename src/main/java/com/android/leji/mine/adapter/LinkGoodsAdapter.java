/*
 * Fills a video's linked-item rows, choosing fields by item type. Type 3 is a coupon with its
 * expiry and claimed count. Types 2 and 1 show a title and a price cut to whole units, and type 1
 * also shows a remark. Each of these types loads the logo with the default goods options; other
 * types leave the row as it is.
 */
package com.android.leji.mine.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.common.JLog;
import com.android.leji.R;
import com.android.leji.utils.DefaultImgUtils;
import com.android.leji.video.bean.VideoDetailBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 功能介绍：视频详情外链商品
 */
public class LinkGoodsAdapter extends BaseQuickAdapter<VideoDetailBean.LinkListBean, BaseViewHolder> {

    private Context mContext;

    public LinkGoodsAdapter(@LayoutRes int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailBean.LinkListBean item) {

        // Logs the adapter position at error level on every bind.
        JLog.e("视频详情，okh外链商品..."+helper.getAdapterPosition());

        if(item.getType() == 3){//优惠券

            ImageView iv_icon = helper.getView(R.id.iv_icon);

            Glide.with(mContext).load(item.getLogo()).apply(DefaultImgUtils.getGoodsOptions()).into(iv_icon);

            helper.setText(R.id.tv_name,item.getName()).
                    setText(R.id.tv_date,"使用期限至:"+item.getEndTimeStr()).
                    setText(R.id.tv_bus_name,"已领取"+item.getGetNum()+"张");
        }else if(item.getType() == 2){

            ImageView iv_icon = helper.getView(R.id.iv_icon);

            Glide.with(mContext).load(item.getLogo()).apply(DefaultImgUtils.getGoodsOptions()).into(iv_icon);

            String price = item.getPrice();
            String substring = "";
            // Everything from the first dot is dropped. "12.50" becomes "12" and "12" stays "12",
            // while ".5" or a null or empty price gives "", so the amount reads just "￥".
            if(!TextUtils.isEmpty(price)){
                int dot = price.indexOf(".");
                substring = dot >= 0 ? price.substring(0,dot) : price;
            }

            helper.setText(R.id.tv_title,item.getName()).
                    setText(R.id.tv_amount,"￥"+substring);
        }else if(item.getType() == 1){

            ImageView iv_icon = helper.getView(R.id.iv_icon);

            Glide.with(mContext).load(item.getLogo()).apply(DefaultImgUtils.getGoodsOptions()).into(iv_icon);

            String price = item.getPrice();
            String substring = "";
            if(!TextUtils.isEmpty(price)){
                int dot = price.indexOf(".");
                substring = dot >= 0 ? price.substring(0,dot) : price;
            }

            // Same truncation as type 2; only this type also fills tv_desc, from the remark.
            helper.setText(R.id.tv_title,item.getName()).
                    setText(R.id.tv_desc,item.getRemark()).
                    setText(R.id.tv_amount,"￥"+substring);
        }
    }
}
