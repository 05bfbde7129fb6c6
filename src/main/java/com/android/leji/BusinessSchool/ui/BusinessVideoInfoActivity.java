/*
 * Shows one video by article id. onCreate binds the layout, reads the id from the launching
 * Intent, wires the preview tap, the two tabs and the comment button, then starts two requests.
 * getData fills mInfo and the introduction views, and play works only once mInfo holds a video
 * url. getCommentData loads the whole comment list into the adapter, and submitComment posts new
 * text and then reloads that list. Every request is bound to DESTROY, so responses arriving after
 * the activity is destroyed are dropped; onPause pauses the player and onDestroy stops it.
 */
package com.android.leji.BusinessSchool.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.JToast;
import com.android.common.JView;
import com.android.leji.BusinessSchool.adapters.BusinessVideoCommentAdapter;
import com.android.leji.BusinessSchool.bean.BusinessVideoCommentBean;
import com.android.leji.BusinessSchool.bean.BusinessVideoInfo;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.mine.ui.LoginForeActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商学院音视频详情: 播放视频, "简介"页签显示标题、播放次数、时长和介绍, "评论"页签显示评论列表并可发表评论.
 */
public class BusinessVideoInfoActivity extends BaseActivity {

    /**
     * Index of the introduction tab, which is added first; any other position is treated as the
     * comment tab.
     */
    private static final int TAB_INTRODUCE = 0;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.introduce_layout)
    LinearLayout mIntoduceLayout;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.root_layout)
    RelativeLayout mRootLayout;
    @BindView(R.id.comment_layout)
    LinearLayout mCommentLayout;
    @BindView(R.id.edt_comment)
    EditText mEdtcomment;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.video_view)
    PLVideoTextureView mVideoView;
    @BindView(R.id.layout_loading)
    LinearLayout mLayoutLoading;
    @BindView(R.id.tv_video_title)
    TextView mTvVideoTitle;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_long)
    TextView mTvLong;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.iv_pause)
    ImageView mIvPause;
    @BindView(R.id.iv_preview)
    ImageView mIvPreview;
    @BindView(R.id.fl_preview)
    FrameLayout mFlPreview;

    /**
     * Read from the Intent in onCreate, 0 when the extra is absent, and sent as articleId by all
     * three requests.
     */
    private int mArticleId;
    /**
     * Null until getData's response arrives, and stays null if that response carries no data; play
     * checks it.
     */
    private BusinessVideoInfo mInfo;
    private BusinessVideoCommentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_business_video_info);
        initToolBar("视频详情");
        JView.gone(mTvRight);
        // Matches launch, which stores the id as an int under the same key.
        mArticleId = getIntent().getIntExtra(EXTRA_STR_ID, 0);

        // The player shows mLayoutLoading while it is buffering.
        mVideoView.setBufferingIndicator(mLayoutLoading);
        // Tapping the preview starts playback; before getData has returned, play only shows a
        // failure toast.
        mFlPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });

        // The adapter must exist before getCommentData runs, because its callback calls setNewData
        // on it.
        mAdapter = new BusinessVideoCommentAdapter(R.layout.comment_item);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // Tab order sets the positions: the introduction tab is 0 and the comment tab is 1.
        mTabLayout.addTab(mTabLayout.newTab().setText("简介"));
        mTabLayout.addTab(mTabLayout.newTab().setText("评论"));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener was added after the tabs, so it never saw the first selection; this call
        // sets the starting visibility.
        showTab(TAB_INTRODUCE);

        mTvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to the login screen; the typed text stays in
                // the box.
                if (!GlobalMember.getInstance().isLogin()) {
                    LoginForeActivity.launch(mContext);
                } else {
                    submitComment();
                }
            }
        });

        // The two requests run in parallel with no order between them; mInfo and the comment list
        // fill independently.
        getData();
        getCommentData();
    }

    /**
     * For position 0, introduce is true, so the intro block shows while the list and input bar are
     * GONE; position 1 reverses all three.
     */
    private void showTab(int position) {
        boolean introduce = position == TAB_INTRODUCE;
        mIntoduceLayout.setVisibility(introduce ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(introduce ? View.GONE : View.VISIBLE);
        mCommentLayout.setVisibility(introduce ? View.GONE : View.VISIBLE);
    }

    private void play() {
        // Guards against a tap before the detail has loaded, a missing detail, or an empty url.
        if (mInfo == null || TextUtils.isEmpty(mInfo.getVideoUrl())) {
            JToast.show("视频地址获取失败");
            return;
        }
        // Hides the preview and shows loading before setting the path, so the cover does not sit
        // over the starting video.
        mFlPreview.setVisibility(View.GONE);
        mLayoutLoading.setVisibility(View.VISIBLE);
        mVideoView.setVideoPath(mInfo.getVideoUrl());
        mVideoView.start();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", mArticleId);
        RetrofitUtils.getApi().getArticleDetail(API.GET_INFO_DETIAL, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<BusinessVideoInfo>>io())
                .compose(this.<ResponseBean<BusinessVideoInfo>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<BusinessVideoInfo>>() {
                    @Override
                    public void onNextResponse(ResponseBean<BusinessVideoInfo> responseBean) throws Throwable {
                        // mInfo is assigned even when null, so a later tap on the preview reports
                        // failure instead of using stale data.
                        mInfo = responseBean.getData();
                        if (mInfo == null) {
                            return;
                        }
                        mTvVideoTitle.setText(mInfo.getTitle());
                        mTvNum.setText(AmountUtil.getIntValue2(mInfo.getClickCount()));
                        // With a null timeStr the label still shows, followed by nothing.
                        mTvLong.setText("时长 : " + (mInfo.getTimeStr() == null ? "" : mInfo.getTimeStr()));
                        Glide.with(mContext).load(mInfo.getImage()).apply(DefaultImgUtils.getGoodsOptions()).into(mIvPreview);
                        // tv_intro is looked up here rather than bound; the null check lets a
                        // layout without it skip the intro text.
                        TextView tvIntro = findViewById(R.id.tv_intro);
                        if (tvIntro != null && mInfo.getContent() != null) {
                            tvIntro.setText(Html.fromHtml(mInfo.getContent()));
                        }
                    }
                });
    }

    private void getCommentData() {
        Map<String, Object> params = new HashMap<>();
        // Page 1 with a page size of 10000 asks for all comments in one page; no further pages are
        // requested.
        params.put("pageNo", 1);
        params.put("pageSize", 10000);
        params.put("articleId", mArticleId);
        RetrofitUtils.getApi().getArticleCommentList("/leji/api/cms/getArticleCommentList/v100", RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<BusinessVideoCommentBean>>>io())
                .compose(this.<ResponseBean<List<BusinessVideoCommentBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<BusinessVideoCommentBean>>>() {
                    @Override
                    public void onNextResponse(ResponseBean<List<BusinessVideoCommentBean>> listResponseBean) throws Throwable {
                        // Replaces the adapter's whole list, so reloading after a new comment does
                        // not duplicate rows.
                        mAdapter.setNewData(listResponseBean.getData());
                    }
                });
    }

    private void submitComment() {
        // Trimming makes input of only spaces count as empty, so it gets the toast and no request
        // is sent.
        String content = mEdtcomment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            JToast.show("评论内容不能为空");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", mArticleId);
        params.put("content", content);
        RetrofitUtils.getApi().articleComment("/leji/api/cms/commentArticle/v100", RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("评论成功");
                        // Clears the box and reloads the full list so the new comment appears.
                        mEdtcomment.setText("");
                        getCommentData();
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the activity leaves the foreground.
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Stops playback before the base class tears the activity down.
        mVideoView.stopPlayback();
        super.onDestroy();
    }

    /**
     * Starts this screen for an article id; the id goes in as an int extra that onCreate reads
     * back with getIntExtra.
     */
    public static void launch(Context context, int id) {
        Intent intent = new Intent(context, BusinessVideoInfoActivity.class);
        intent.putExtra(EXTRA_STR_ID, id);
        context.startActivity(intent);
    }
}
