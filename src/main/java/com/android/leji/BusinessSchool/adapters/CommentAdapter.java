/*
 * Shows a mixed list of comment rows and header rows, choosing the layout from each bean's
 * showType. Comment rows get the avatar, the name, the date, the like count, the text and the like
 * icon. Header rows are inflated but have nothing bound here.
 */
package com.android.leji.BusinessSchool.adapters;

import android.widget.ImageView;

import com.android.leji.BusinessSchool.bean.WCommentListBean;
import com.android.leji.R;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

public class CommentAdapter extends BaseQuickAdapter<WCommentListBean, BaseViewHolder> {
    public CommentAdapter() {
        // No single layout is passed because each row's layout comes from the multi-type delegate
        // registered below.
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<WCommentListBean>() {
            @Override
            protected int getItemType(WCommentListBean wCommentListBean) {
                // The showType value becomes the view type. It must be one of the registered
                // values so that a layout can be found.
                return wCommentListBean.getShowType();
            }
        });
        // Type 1 is a comment row (comment_item) and type 2 is a header (layout_head).
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.comment_item)
                .registerItemType(2,R.layout.layout_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, WCommentListBean item) {
        // Only type 1 is bound. A type 2 row keeps whatever layout_head holds.
        switch (helper.getItemViewType()){
            case 1:
                // The like area and the count are both child click targets, the same as in the
                // video comment list.
                helper.addOnClickListener(R.id.ll_zan_layout);
                helper.addOnClickListener(R.id.tv_zan);
                ImageView iv = (ImageView) helper.getView(R.id.iv_icon);
                Glide.with(mContext)
                        .load(item.getImage()).apply(DefaultImgUtils.getAvatarOptions())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(iv);
                helper.setText(R.id.tv_name, item.getUserName())
                        .setText(R.id.tv_time,item.getDateStr())
                        .setText(R.id.tv_zan, AmountUtil.getIntValue2(item.getLikeCount()))
                        .setText(R.id.tv_content,item.getContent());
                ImageView zanIv = (ImageView) helper.getView(R.id.iv_zan_icon);
                // A hasLike of 1 shows the filled heart, and any other value shows the empty one.
                zanIv.setBackgroundResource(item.getHasLike()==1?R.drawable.ic_zan_love_yes:R.drawable.ic_zan_love_no);
                break;
        }
    }
}
