/*
 * Binds each comment entry of a BaseQuickAdapter list to a row: a circle-cropped avatar loaded
 * with Glide, the user's name, the comment time as a formatted date, and the comment text.
 */
package com.android.leji.video.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.utils.DefaultImgUtils;
import com.android.leji.video.bean.CommentListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommentAapter extends BaseQuickAdapter<CommentListBean.DataListBean, BaseViewHolder> {

    public CommentAapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.DataListBean item) {

        ImageView ivHeader = helper.getView(R.id.iv_icon);
        // The shared avatar options from DefaultImgUtils are applied first, then a CircleCrop
        // transform, so the image is shown round.
        Glide.with(mContext).load(item.getUserAvatar()).apply(DefaultImgUtils.getAvatarOptions()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeader);
        helper.setText(R.id.tv_name, item.getUserName());
        // The comment time must be a decimal string of milliseconds since the epoch. A null or
        // non-numeric value throws NumberFormatException and the row is not bound. For example,
        // 86400000 is one day after the epoch.
        long time = Long.parseLong(item.getCommentTime());
        // The pattern is applied with the device's default locale and time zone, so the same
        // timestamp can show different clock times on different devices.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//这个是你要转成后的时间的格式
        Date date = new Date(time);// 时间戳转换成时间
        String timeStr = format.format(date);//date 换成已经已知的Date对象
        helper.setText(R.id.tv_time, timeStr);
        helper.setText(R.id.tv_content, item.getCommentContent());

    }


}
