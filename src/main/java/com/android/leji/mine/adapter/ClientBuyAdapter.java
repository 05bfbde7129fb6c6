/*
 * Binds client rows with a circular avatar, a username, and one description line chosen by mType:
 * total spending, days since the last purchase, or purchase count.
 */
package com.android.leji.mine.adapter;

import android.support.annotation.LayoutRes;
import android.text.Html;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.bean.ClientAllBean;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ClientBuyAdapter extends BaseQuickAdapter<ClientAllBean, BaseViewHolder> {


    /**
     * Defaults to 0. With 0 or any value other than 1, 2 or 3, the switch writes nothing, so
     * tv_desc keeps whatever text the recycled row last held. Call setType before data is shown,
     * and refresh the list after changing it.
     */
    private int mType;

    public ClientBuyAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientAllBean item) {
        ImageView iv = helper.getView(R.id.iv_icon);
        // Avatar default options are applied first, then a circle-crop transform rounds the image.
        Glide.with(mContext).load(item.getAvatar())
                .apply(DefaultImgUtils.getAvatarOptions())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv);
        helper.setText(R.id.tv_name, item.getUsername());
        switch (mType) {
            case 1:
                helper.setText(R.id.tv_desc, Html.fromHtml("总交易额 <font color=\"#f23300\">￥" + item.getTotalPrice() + "</>"));
                break;
            case 2:

                // A recency of 0 shows the "today" wording. Any other value shows N days ago; for
                // example, 3 gives "3天前".
                if (item.getRecencyDay() == 0) {
                    helper.setText(R.id.tv_desc, Html.fromHtml("最近购买于 <font color=\"#f23300\">今天</>"));
                } else {
                    helper.setText(R.id.tv_desc, Html.fromHtml("最近购买于 <font color=\"#f23300\">" + item.getRecencyDay() + "天前</>"));
                }
                break;
            case 3:
                helper.setText(R.id.tv_desc, Html.fromHtml("购买次数 <font color=\"#f23300\">" + item.getBuyCount() + "次</>"));
                break;
        }

    }

    public void setType(int type) {
        this.mType = type;
    }
}
