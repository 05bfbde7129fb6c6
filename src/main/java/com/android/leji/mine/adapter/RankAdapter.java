/*
 * Renders a ranking list where the row's place in the list sets its rank marker. The first three
 * rows get medal images and every later row gets a numeric rank text. Each row also shows the
 * user's name, performance figure, a colored grade label and a round avatar loaded through Glide.
 */
package com.android.leji.mine.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.mine.bean.RankListBean;
import com.android.leji.mine.util.UserUtil;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RankAdapter extends BaseQuickAdapter<RankListBean.RankingListBean, BaseViewHolder> {

    /**
     * This holds the context passed to the constructor and is used here for Glide.
     */
    private Context mContext;

    public RankAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, RankListBean.RankingListBean item) {
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_performance, AmountUtil.getIntValue(item.getPerformance()));

        TextView tvGradeName = helper.getView(R.id.tv_grade_name);
        tvGradeName.setText(item.getGradeName());
        // The background takes the color value UserUtil returns for the grade id, not a resource
        // id.
        tvGradeName.setBackgroundColor(UserUtil.getUserGradeColor(item.getGradeId()));

        ImageView view = helper.getView(R.id.iv_icon);
        // The default avatar options are applied first and the circle crop after them, so a loaded
        // avatar is shown cropped to a circle.
        Glide.with(mContext)
                .load(item.getUserAvatar())
                .apply(DefaultImgUtils.getAvatarOptions())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(view);

        // Rank comes from the row's layout position, not from any field of the item, so the list
        // must already be sorted by rank.
        int position = helper.getLayoutPosition();
        // Positions 0 to 2 show the image view with a medal drawable and hide the text. Each
        // branch sets both views, so a recycled holder never keeps the other style.
        if (position == 0) {//1
            helper.setGone(R.id.iv_rank, true)
                    .setGone(R.id.tv_rank, false)
                    .setImageResource(R.id.iv_rank, R.drawable.ic_rank_1);
        } else if (position == 1) {//2
            helper.setGone(R.id.iv_rank, true)
                    .setGone(R.id.tv_rank, false)
                    .setImageResource(R.id.iv_rank, R.drawable.ic_rank_2);
        } else if (position == 2) {//3
            helper.setGone(R.id.iv_rank, true)
                    .setGone(R.id.tv_rank, false)
                    .setImageResource(R.id.iv_rank, R.drawable.ic_rank_3);
        } else {
            // A zero-based position is turned into a one-based rank with an "th" suffix. For
            // example, position 4 shows "5th", and the suffix is the same for every rank from 4
            // on.
            helper.setGone(R.id.tv_rank, true)
                    .setGone(R.id.iv_rank, false)
                    .setText(R.id.tv_rank, (position + 1) + "th");
        }
    }
}
