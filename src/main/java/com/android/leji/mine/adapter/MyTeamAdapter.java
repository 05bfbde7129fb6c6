/*
 * Binds one team member per row: a round avatar or a fallback icon, the member's name, a
 * performance figure, and a grade label with an icon above its text. BaseQuickAdapter calls
 * convert for each position with a recycled holder. Every view is set on each call.
 */
package com.android.leji.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.bean.TeamBean;
import com.android.leji.mine.util.UserUtil;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyTeamAdapter extends BaseQuickAdapter<TeamBean, BaseViewHolder> {

    private Context context;

    public MyTeamAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        // A null or empty avatar URL shows the bundled dis_icon drawable instead of starting a
        // Glide load. Any other URL is loaded with a circle crop.
        if (TextUtils.isEmpty(item.getAvatar())) {
            iv_head.setImageResource(R.drawable.dis_icon);
        } else {
            Glide.with(mContext).load(item.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iv_head);
        }

        // Performance is passed through AmountUtil.getIntValue before display.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_bean, AmountUtil.getIntValue(item.getPerformance()));
        TextView tv_grade_name = helper.getView(R.id.tv_grade_name);
        tv_grade_name.setText(item.getGradeName());
        // The grade drawable that UserUtil returns for the grade id goes in the top compound slot,
        // so it sits above the grade name text. The zeros leave the other three sides empty.
        tv_grade_name.setCompoundDrawablesWithIntrinsicBounds(0, UserUtil.getUserGradeBg(item.getGradeId()), 0, 0);
    }
}
