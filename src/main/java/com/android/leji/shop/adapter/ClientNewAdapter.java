/*
 * Lists new clients with a circle-cropped avatar, their name and a line of activity text. The
 * constructor's type picks the wording: invited to register, bought goods, or browsed the shop.
 */
package com.android.leji.shop.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.bean.ClientNewBean;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ClientNewAdapter extends BaseQuickAdapter<ClientNewBean, BaseViewHolder> {

    /**
     * Fixed per adapter instance: 1 is invitation, 2 is purchase, 3 is shop visit.
     */
    private  int mType;
    public ClientNewAdapter(int layoutResId,int type) {
        super(layoutResId);
        mType=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientNewBean item) {
        ImageView iv = helper.getView(R.id.iv_icon);
        Glide.with(mContext)
                .load(item.getAvatar())
                .apply(DefaultImgUtils.getAvatarOptions())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv);
        // Both calls write tv_name, so the username overwrites the mobile number and is what the
        // row shows.
        helper.setText(R.id.tv_name, item.getMobile())
                .setText(R.id.tv_name, item.getUsername());

        // A type other than 1 to 3 leaves tv_desc untouched, so a recycled row keeps its earlier
        // text.
        switch (mType){
            case 1:
                // Html.fromHtml renders the time string in #f23300, followed by the plain activity
                // phrase.
                helper.setText(R.id.tv_desc,Html.fromHtml("<font color=\"#f23300\">"+item.getTimeStr()+"</> 被邀请注册"));
                break;
            case 2:
                helper.setText(R.id.tv_desc, Html.fromHtml("<font color=\"#f23300\">"+item.getTimeStr()+"</> 购买了商品"));
                break;
            case 3:
                helper.setText(R.id.tv_desc, Html.fromHtml("<font color=\"#f23300\">"+item.getTimeStr()+"</> 浏览了您的店铺"));
                break;
        }
    }
}
