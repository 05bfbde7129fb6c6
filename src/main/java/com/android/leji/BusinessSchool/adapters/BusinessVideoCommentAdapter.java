/*
 * Binds each video comment to one row. A row shows a circular avatar, the user name, the date, the
 * like count, the content text and a like icon. The like area and the like count are registered as
 * child click targets, so taps reach the BaseQuickAdapter child-click listener instead of the row
 * click.
 */
package com.android.leji.BusinessSchool.adapters;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.BusinessSchool.bean.BusinessVideoCommentBean;
import com.android.leji.R;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * function describe：音视频详情 评论列表 适配器
 */
public class BusinessVideoCommentAdapter extends BaseQuickAdapter<BusinessVideoCommentBean, BaseViewHolder> {
    public BusinessVideoCommentAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessVideoCommentBean item) {
        // Both the surrounding like layout and the count text are registered, so a tap on either
        // one fires the child-click callback with that view's id.
        helper.addOnClickListener(R.id.ll_zan_layout);
        helper.addOnClickListener(R.id.tv_zan);
        ImageView iv = (ImageView) helper.getView(R.id.iv_icon);
        // The shared avatar options are applied first, then a CircleCrop transform, so the loaded
        // picture is drawn as a circle.
        Glide.with(mContext)
                .load(item.getImage()).apply(DefaultImgUtils.getAvatarOptions())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv);
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_time, item.getDateStr())
                .setText(R.id.tv_zan, AmountUtil.getIntValue2(item.getLikeCount()))
                .setText(R.id.tv_content, item.getContent());
        ImageView zanIv = (ImageView) helper.getView(R.id.iv_zan_icon);
        // Only hasLike == 1 shows the filled heart. Any other value, including 0 or an unexpected
        // code, shows the empty one. The icon is set as a background, not as the image source.
        zanIv.setBackgroundResource(item.getHasLike() == 1 ? R.drawable.ic_zan_love_yes : R.drawable.ic_zan_love_no);
    }
}
