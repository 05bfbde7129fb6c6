package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MyApp;
import com.android.leji.mine.adapter.AchievementAdapter;
import com.android.leji.mine.bean.AchievementBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.util.UserUtil;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 成员业绩详情
 */
public class AchievementActivity extends BaseActivity {

    @BindView(R.id.rl_data)
    RecyclerView mRlTeam;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.iv_head)
    ImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_bean)
    TextView mTvBean;
    @BindView(R.id.tv_grade_name)
    TextView mTvGradeName;
    @BindView(R.id.ll_head_container)
    LinearLayout mHeadContainer;

    private static UserBean mUserBean;

    private AchievementAdapter mAdapter;
    private int mPage = 1;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_achievement);
        mUserBean = new Gson ().fromJson (getIntent ().getStringExtra ("user"), UserBean.class);
        initToolBar (mUserBean.getName ());

        Glide.with (mContext).load (mUserBean.getAvatar ())//头像地址
                .apply (DefaultImgUtils.getAvatarOptions ())
                .apply (RequestOptions.bitmapTransform (new CircleCrop ()))
                .into (mIvHeader);
        mTvName.setText (mUserBean.getName ());//名字
        mTvBean.setText (AmountUtil.getIntValue (mUserBean.getPerformance ()) );//业绩
        mTvGradeName.setText (mUserBean.getGradeName ());//等级名字
        mTvGradeName.setBackgroundColor (UserUtil.getUserGradeColor (mUserBean.getGradeId ()));//等级颜色

        mTvCreateTime.setText ("注册时间：" + mUserBean.getRegTimeStr ());//注册时间


        mRlTeam.setLayoutManager (new LinearLayoutManager (mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration (mContext, LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable (mContext, R.drawable.drawable_vertical_divider_item);
        if (drawable != null) {
            itemDecoration.setDrawable (drawable);
        }
        mRlTeam.addItemDecoration (itemDecoration);

        mAdapter = new AchievementAdapter (R.layout.listview_item_achievement);
        mRlTeam.setAdapter (mAdapter);

        mAdapter.setOnLoadMoreListener (new BaseQuickAdapter.RequestLoadMoreListener () {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData ();
            }
        });

        mHeadContainer.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                if (mUserBean.getImUsername () != null) {
                    String userId = mUserBean.getImUsername ();
                    if (TextUtils.equals (userId, GlobalMember.getInstance ().getUserBean ().getImUserId ())) {
                        JToast.show ("您不能和自己联系");
                    } else {
                        String targetAppKey = "YOUR_IM_APP_KEY";
                        Intent intent =  MyApp.mIMKit.getChattingActivityIntent(userId, targetAppKey);
                        startActivity(intent);
                    }
                }
            }
        });

        getData ();
    }


    private void getData() {
        final String url = "/leji/app/performance/getPerformanceRecordList/v100";

        Map<String, Object> params = new HashMap<>();
        params.put ("page", mPage);
        params.put ("count", Constants.PAGE_SIZE);

        Map<String, Object> map = new HashMap<>();
        map.put ("memberId",mUserBean.getUserId ());
        params.put ("params",map);

        RetrofitUtils.getApi ().getAchievement (url, RetrofitUtils.getBody (params))
                .compose (RxUtil.<ResponseBean<AchievementBean> > io ())
                .compose (AchievementActivity.this.<ResponseBean<AchievementBean> > bindUntilEvent (ActivityEvent.DESTROY))
                .subscribe (new CallBack<ResponseBean<AchievementBean> > () {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<AchievementBean> rankListBeanResponseBean) throws Throwable {
                        List<AchievementBean.DataListBean> dataList = rankListBeanResponseBean.getData ().getDataList ();
                        if (dataList != null) {
                            if (mPage == 1) {
                                mAdapter.setNewData (dataList);
                            } else {
                                mAdapter.addData (dataList);
                            }

                            if (mAdapter.getData ().size () >= mPage * 20) {
                                mAdapter.loadMoreComplete ();
                            } else {
                                mAdapter.loadMoreEnd ();
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse (throwable);
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail ();
                    }
                });
    }

    public static void launch(Context ctx, UserBean bean) {
        mUserBean = bean;
        ctx.startActivity (new Intent (ctx, AchievementActivity.class).putExtra ("user", new Gson ().toJson (bean)));

    }

}
