/*
 * Shows each junior member as a row with avatar, name, a value from AmountUtil and an activation
 * button. The button's label, text colour, background and enabled state all follow whether the
 * member already has a distribution channel. Taps on the button go to whatever child-click handler
 * is set on the adapter.
 */
package com.android.leji.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.mine.bean.ShowJuniorBean;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShowJuniorAdapter extends BaseQuickAdapter<ShowJuniorBean.DataBean,BaseViewHolder>{

    public ShowJuniorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShowJuniorBean.DataBean item) {
        // With a channel the button reads "已激活" in the show colour on the product-manager
        // background; without one it reads "激活" in white on the black selector.
        baseViewHolder.setText(R.id.dis_acount, AmountUtil.getIntValue(item.getAntsValue()))
                .setText(R.id.dis_name,item.getName())
                .setText(R.id.dis_activate,item.isHasDistrubuteChannel()?"已激活":"激活")
                .setTextColor(R.id.dis_activate,item.isHasDistrubuteChannel()?mContext.getResources().getColor(R.color.tv_show_color):mContext.getResources().getColor(R.color.white))
                .setBackgroundRes(R.id.dis_activate,item.isHasDistrubuteChannel()?R.drawable.product_manager_bt_selector:R.drawable.black_selector);
        TextView textView= (TextView) baseViewHolder.getView(R.id.dis_activate);
        // Only members without a channel get an enabled button; both branches set the flag because
        // row views are recycled and would otherwise keep the last item's state.
        if(item.isHasDistrubuteChannel()){
            textView.setEnabled(false);
        }else {
            textView.setEnabled(true);
        }
        ImageView iv= (ImageView) baseViewHolder.getView(R.id.dis_icon_show);
        // Non-empty avatars load with a circle crop; TextUtils treats null as empty too, so both
        // cases show the bundled default drawable.
        if(!TextUtils.isEmpty(item.getAvatar())){
            Glide.with(mContext).load(item.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv);
        }else {
            iv.setImageResource(R.drawable.dis_icon);

        }
        baseViewHolder.addOnClickListener(R.id.dis_activate);



    }
}
