/*
 * Shows the user's avatar, name and grade, and opens one information page for each benefit row.
 * The avatar URL comes from the intent, while the name and grade come from the globally held user.
 * One click handler wires all the benefit rows and picks the page from the view's id.
 */
package com.android.leji.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.ui.gadeinfo.BeanWealActivity;
import com.android.leji.mine.ui.gadeinfo.ProductActivity;
import com.android.leji.mine.ui.gadeinfo.ShareForwardActivity;
import com.android.leji.mine.ui.gadeinfo.ShopManageActivity;
import com.android.leji.mine.ui.gadeinfo.TeamForwardActivity;
import com.android.leji.mine.ui.gadeinfo.TeamManagerActivity;
import com.android.leji.mine.util.UserUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * 会员等级: my avatar (the "id" extra) and grade, and the grade's benefits, each opening its
 * information page.
 */
public class GradeInfoActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_grade_name)
    TextView mTvGradeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_grade_info);
        initToolBar("会员等级");
        // The picture URL is read from the EXTRA_STR_ID extra, and CircleCrop rounds it after the
        // avatar options are applied.
        Glide.with(mContext).load(getIntent().getStringExtra(EXTRA_STR_ID))
                .apply(DefaultImgUtils.getAvatarOptions())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mIvHead);
        UserBean user = GlobalMember.getInstance().getUserBean();
        // With no user held, the name and grade views keep their layout defaults.
        if (user != null) {
            mTvName.setText(user.getName());
            mTvGradeName.setText(user.getGradeName());
            // The label's background color is derived from the grade id through UserUtil, not from
            // the grade name shown.
            mTvGradeName.setBackgroundColor(UserUtil.getUserGradeColor(user.getGradeId()));
        }
    }

    /**
     * The ids listed here and the switch cases must match. A listed id with no case does nothing,
     * and a case whose id is not listed is never reached.
     */
    @OnClick({R.id.tv_bean_weal, R.id.tv_product, R.id.tv_share_forward, R.id.tv_shop_manage,
            R.id.tv_team_forward, R.id.tv_team_manager})
    public void onViewClicked(View view) {
        // Each case opens one gadeinfo page without extras.
        switch (view.getId()) {
            case R.id.tv_bean_weal:
                launch(mContext, BeanWealActivity.class);
                break;
            case R.id.tv_product:
                launch(mContext, ProductActivity.class);
                break;
            case R.id.tv_share_forward:
                launch(mContext, ShareForwardActivity.class);
                break;
            case R.id.tv_shop_manage:
                launch(mContext, ShopManageActivity.class);
                break;
            case R.id.tv_team_forward:
                launch(mContext, TeamForwardActivity.class);
                break;
            case R.id.tv_team_manager:
                launch(mContext, TeamManagerActivity.class);
                break;
        }
    }
}
