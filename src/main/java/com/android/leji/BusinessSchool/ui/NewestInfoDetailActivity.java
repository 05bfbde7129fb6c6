/*
 * Shows one article in a WebView that sits in the header of a comment list, and lets the user
 * comment, like the article or a single comment, share it, and save images from it. onCreate binds
 * the layout and calls initView. initView reads the intent extras, sets up the adapter, starts the
 * article request (getData) and the first comment page (getCommentData), and then builds the
 * header in initHead, whose views those request callbacks fill in. The like state lives in
 * flagzan, comment paging in mPage, and fullscreen video in customView and customViewCallback,
 * which onKeyUp and hideCustomView read. A global layout listener keeps the comment bar above the
 * soft keyboard, and the WebView is paused, resumed and torn down along with the activity.
 */
package com.android.leji.BusinessSchool.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.common.JToast;
import com.android.leji.BusinessSchool.adapters.CommentAdapter;
import com.android.leji.BusinessSchool.bean.SchoolInfoDetailBean;
import com.android.leji.BusinessSchool.bean.WCommentListBean;
import com.android.leji.BusinessSchool.views.ItemLongClickedPopWindow;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.mine.ui.LoginForeActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.HtmlFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses bind, initToolBar, preLoad, postLoad, mContext and bindUntilEvent from BaseActivity. Every
 * request below goes through bindUntilEvent(ActivityEvent.DESTROY), so RxLifecycle ends the stream
 * when the activity is destroyed and a late response never reaches a dead screen.
 */
public class NewestInfoDetailActivity extends BaseActivity {

    /**
     * Send button for the comment typed in edit_comment. Its clicks go through onViewClicked,
     * which checks login before calling submitComment.
     */
    @BindView(R.id.txt_publish)
    TextView txt_publish;//发布
    /**
     * ButterKnife does not bind these three text views, the like views or webView. initHead looks
     * them up in the inflated header, so they are null until initHead has run.
     */
    TextView txt_read;//阅读数
    TextView txt_title;//标题
    TextView txt_time;//时间
    /**
     * Holds the article header followed by the comments. Because of the header, a comment's
     * adapter position is its data index plus one.
     */
    @BindView(R.id.rl_main)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.line)
    View lineView;
    /**
     * Back-to-top button. The scroll listener in initView shows it only while the list can still
     * scroll upward.
     */
    @BindView(R.id.iv_to_top)
    ImageView mIvTop;
    /**
     * Bottom comment bar. It is hidden for type 5 and during fullscreen video, and
     * possiblyResizeChildOfContent changes its bottom margin when the keyboard appears.
     */
    @BindView(R.id.comment_layout)
    LinearLayout mCommentLayout;
    @BindView(R.id.root_layout)
    RelativeLayout mRootLayout;
    /**
     * showCustomView puts the WebView's fullscreen video view into this container.
     */
    @BindView(R.id.videoContainer)
    FrameLayout mFrameVideoLayout;
    /**
     * This layout and the top layout below are hidden while video is fullscreen and shown again by
     * hideCustomView.
     */
    @BindView(R.id.content_lalyout)
    LinearLayout mContentLayout;
    @BindView(R.id.layout_top)
    RelativeLayout mRelativeTopLayout;
    /**
     * Comment input. submitComment reads its text and clears it after the server accepts the
     * comment.
     */
    @BindView(R.id.edit_comment)
    TextView edit_comment;//编辑评论
    /**
     * One-based comment page. Load-more increments it before the request, a successful comment
     * resets it to 1, and a failed request for a later page steps it back.
     */
    private int mPage = 1;
    private CommentAdapter commentAdapter;
    private View mHeader;
    WebView webView;
    /**
     * initView overwrites this with the "articleId" intent extra. The article id is sent with the
     * article, comment, like and share requests.
     */
    private String articleId = "";//文章id
    /**
     * Bottom of the visible frame at the last check by possiblyResizeChildOfContent. It starts at
     * 0, so the first layout pass always runs the margin check.
     */
    private int usableHeightPrevious;
    private LinearLayout layoutZanAndComment;
    LinearLayout layout_zan;
    TextView txt_zan;
    ImageView image_zan;
    /**
     * True while the user is treated as having liked the article. getData sets it from hasLike,
     * and each successful submitWZan flips it.
     */
    private boolean flagzan = true;

    /**
     * Image URL taken from the last long-press on an image. SaveImage reads this field because it
     * is started without arguments.
     */
    private String saveImgUrl = "";

    /**
     * Parsed from the "type" extra. The value 5 hides both the bottom comment bar and the
     * like/comment row in the header.
     */
    private int type;
    private ItemLongClickedPopWindow itemLongClickedPopWindow;

    LinearLayout layout_nocomment;

    /**
     * Article from the last successful getData response. It is null until then, and showShare
     * returns early while it is null.
     */
    private SchoolInfoDetailBean schoolInfoDetailbean;

    /**
     * Set only when onPause has paused the WebView, so that onResume resumes it once per pause and
     * not on the first start.
     */
    private boolean isOnPause = false;
    /**
     * The WebView touch listener overwrites these coordinates on every touch event.
     */
    private int downX;
    private int downY;
    /**
     * Comes from the "default_flag" extra and defaults to true. It chooses which of the two
     * endpoints getData calls.
     */
    private boolean isFlag;

    //判断软键盘的显示与隐藏

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On finger-down, hides the keyboard when the focused view is an EditText and the touch
        // falls outside it. The event is still dispatched normally, so the tap reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Non-down events that the window does not consume fall back to the activity's own
        // onTouchEvent.
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its bounds. The window
     * position from getLocationInWindow is compared with the event's x and y.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            // Example: an EditText at left 40, top 1000, 600 wide and 100 high. A tap at (300,
            // 900) is above the top and returns true; a tap at (300, 1050) is inside and returns
            // false.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // With no focused view, or a focused view that is not an EditText, the keyboard is never
        // hidden.
        return false;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind inflates the layout and binds the annotated views. It must run before initView,
        // which uses them straight away.
        bind(R.layout.activity_newestinfodetail);
        initToolBar("文章详情");
        initView();
        // Turns the toolbar's right text view into the share button, with the share icon on its
        // left. Its clicks reach showShare through onViewClicked.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_goods_info_share,0,0,0);
    }

    /**
     * Reads the extras, wires the list and its listeners, and starts the article and comment
     * requests.
     */
    private void initView() {
        articleId = getIntent().getStringExtra("articleId");
        // Integer.parseInt throws if the "type" extra is missing or not numeric, so callers must
        // pass it as a numeric string.
        type = Integer.parseInt(getIntent().getStringExtra("type"));
        isFlag = getIntent().getBooleanExtra("default_flag",true);
        if (type == 5) {
            mCommentLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        commentAdapter = new CommentAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(commentAdapter);
        // Both requests start before initHead runs. Their callbacks then write into webView, the
        // header text views and layout_nocomment, which initHead assigns.
        getData();
        getCommentData();

        // Load-more raises the page number first. If that page fails, the error handler in
        // getCommentData lowers it again, so the next attempt asks for the same page.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getCommentData();
            }
        }, recyclerView);

        // Each layout pass of the root re-checks the visible window frame, so the comment bar
        // follows the keyboard as it opens and closes.
        mRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });

        // A child click inside a comment row is treated as that comment's like button. position is
        // the index in the adapter data, and it is passed to submitPZan.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                submitPZan(position);
            }
        });

        // Setting a listener makes the root view clickable, so it takes taps on its empty area;
        // the handler itself does nothing.
        mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        initHead();

        // canScrollVertically(-1) is true once content lies above the viewport. The top button
        // therefore appears as soon as the list leaves its top and disappears again when it
        // returns there.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                layoutManager.findFirstVisibleItemPosition();

                if (recyclerView.canScrollVertically(-1)) {
                    if (mIvTop.getVisibility() == View.GONE) {
                        mIvTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mIvTop.getVisibility() == View.VISIBLE) {
                        mIvTop.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * Inflates the article header, stores the views the article callback fills in, and registers
     * the header with the adapter. This moves every comment down one adapter position.
     */
    private void initHead() {
        mHeader = LayoutInflater.from(mContext).inflate(R.layout.newinfodetail_header, null, false);
        layoutZanAndComment = (LinearLayout) mHeader.findViewById(R.id.layout_zan_and_comment);
        layout_zan = (LinearLayout) mHeader.findViewById(R.id.layout_zan);
        image_zan = (ImageView) mHeader.findViewById(R.id.image_zan);
        txt_title = (TextView) mHeader.findViewById(R.id.txt_title);
        txt_time = (TextView) mHeader.findViewById(R.id.txt_time);
        txt_read = (TextView) mHeader.findViewById(R.id.txt_read);
        layout_nocomment = (LinearLayout) mHeader.findViewById(R.id.layout_nocomment);
        webView = (WebView) mHeader.findViewById(R.id.webview);
        webView.setFocusable(false);

        // Type 5 also hides the like/comment row, in line with the comment bar hidden in initView.
        if (type == 5) {
            layoutZanAndComment.setVisibility(View.GONE);
        }
        // A tap on the like row sends the article like toggle. It does not pass through the login
        // check in onViewClicked.
        layout_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitWZan();
            }
        });

        commentAdapter.addHeaderView(mHeader);
    }

    /**
     * Shows the loading state and then fetches the article from one of two endpoints, chosen by
     * isFlag. Both branches handle the response the same way and call postLoad on success and on
     * error.
     */
    private void getData() {
        preLoad();
        if(isFlag){
            String url = API.GET_INFO_DETIAL;
            Map<String, Object> params = new HashMap<>();
            params.put("articleId", articleId);
            // The params map is turned into the request body by RetrofitUtils.getBody. The
            // lifecycle binding drops the response if the activity is destroyed first.
            RetrofitUtils
                    .getApi()
                    .getSchoolInfoDetail(url, RetrofitUtils.getBody(params))
                    .compose(RxUtil.<ResponseBean<SchoolInfoDetailBean>>io())
                    .compose(NewestInfoDetailActivity.this.<ResponseBean<SchoolInfoDetailBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<SchoolInfoDetailBean>>() {
                        @Override
                        public void onNextResponse(@io.reactivex.annotations.NonNull ResponseBean<SchoolInfoDetailBean> schoolInfoDetailBean) throws Throwable {
                            // Keeps the article for showShare before any view is updated.
                            schoolInfoDetailbean = schoolInfoDetailBean.getData();
                            // The content passes through HtmlFormat.getNewContent and is loaded as
                            // HTML with a null base URL, which the WebView treats as about:blank.
                            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(schoolInfoDetailBean.getData().getContent()), "text/html", "utf-8", null);
                            // The touch listener only records the touch point and returns false,
                            // so the WebView still handles every touch itself.
                            webView.setOnTouchListener(listener);
                            // On a long press over an image, asks for confirmation and then
                            // downloads the image with SaveImage. Any other recognised hit type
                            // also consumes the long press; only UNKNOWN_TYPE or a null hit result
                            // lets it fall through.
                            webView.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    boolean result = false;
                                    WebView.HitTestResult hitTestResult;
                                    hitTestResult = ((WebView) view).getHitTestResult();
                                    if (hitTestResult == null) {
                                        return false;
                                    }
                                    // This local type hides the activity's type field inside the
                                    // listener; it holds the hit-test category, not the article
                                    // type.
                                    int type = hitTestResult.getType();
                                    if (type != WebView.HitTestResult.UNKNOWN_TYPE) {
                                        switch (type) {
                                            case WebView.HitTestResult.IMAGE_TYPE:
                                                // For IMAGE_TYPE, getExtra holds the image's URL. It
                                                // is stored in the field because SaveImage takes no
                                                // parameters.
                                                saveImgUrl = hitTestResult.getExtra();
                                                AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                                                        .setMessage("确定要保存吗？")
                                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // execute runs doInBackground on a background thread
                                                                // and then delivers the result message to
                                                                // onPostExecute.
                                                                new SaveImage().execute();
                                                            }
                                                        }).setNegativeButton("取消", null).create();
                                                alertDialog.show();

                                                break;
                                        }
                                        result = true;
                                    }
                                    return result;
                                }
                            });

                            // setMixedContentMode exists from API 21. ALWAYS_ALLOW lets the page
                            // load HTTP resources whatever the page's own scheme.
                            if (Build.VERSION.SDK_INT >= 21) {
                                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                            }
                            webView.getSettings().setUseWideViewPort(true);//关键点
                            webView.getSettings().setAllowFileAccess(false); // 不允许访问本地文件
                            webView.getSettings().setSupportZoom(true); // 支持缩放
                            // Together with the wide viewport, overview mode zooms out so the page
                            // fits the screen width when it first appears.
                            webView.getSettings().setLoadWithOverviewMode(true);
                            webView.getSettings().setJavaScriptEnabled(true);// 允许使用js代码
                            //开启js脚本自动执行窗口
                            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                            //开启支持DOM存储模式
                            webView.getSettings().setDomStorageEnabled(true);
                            // LOAD_NO_CACHE makes the WebView fetch its resources from the network
                            // each time instead of using its cache.
                            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小

                            //设置下载监听
                            webView.setDownloadListener(new NewestInfoDetailActivity.MyDownLoadListener(mContext));

                            // The chrome client and web client are installed only on API 23 and
                            // later. Below that, the WebView keeps its default clients, so
                            // fullscreen video handling and in-place link loading apply only on
                            // those versions.
                            if (Build.VERSION.SDK_INT >= 23) {
                                //全屏播放的关键
                                webView.setWebChromeClient(new WebChromeClient() {

                                    @Override
                                    public View getVideoLoadingProgressView() {
                                        FrameLayout frameLayout = new FrameLayout(NewestInfoDetailActivity.this);
                                        frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                        return frameLayout;
                                    }

                                    //视频播放的时候会调用该方法 横屏的关键方法
                                    @Override
                                    public void onShowCustomView(View view, CustomViewCallback callback) {
                                        showCustomView(view, callback);
                                    }

                                    //视频播放结束的回调
                                    @Override
                                    public void onHideCustomView() {
                                        hideCustomView();
                                    }
                                });
                                // Links the user follows are loaded in this same WebView.
                                // Returning true tells the WebView the navigation is already
                                // handled.
                                WebViewClient wvc = new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        webView.loadUrl(url);
                                        return true;
                                    }
                                };
                                webView.setWebViewClient(wvc);
                            }

                            // publishTime is treated as epoch milliseconds and shown as yyyy-MM-dd
                            // by Stime.
                            txt_time.setText(Stime(Long.valueOf(schoolInfoDetailBean.getData().getPublishTime())));
                            txt_read.setText(schoolInfoDetailBean.getData().getClickCount() + "阅读");
                            txt_title.setText(schoolInfoDetailBean.getData().getTitle());

                            // txt_zan is assigned only here, when an article response arrives, and
                            // not in initHead.
                            txt_zan = (TextView) mHeader.findViewById(R.id.txt_zan);
                            // A hasLike of 0 means not liked; any other value counts as liked.
                            if (schoolInfoDetailBean.getData().getHasLike() == 0) {
                                flagzan = false;
                                txt_zan.setText("点赞");
                                image_zan.setBackgroundResource(R.drawable.ic_zan_love_no);
                            } else {
                                flagzan = true;
                                txt_zan.setText("已点赞");
                                image_zan.setBackgroundResource(R.drawable.ic_zan_love_yes);
                            }
                            postLoad();
                        }

                        @Override
                        public void onErrorResponse(Throwable throwable) {
                            super.onErrorResponse(throwable);
                            postLoad();
                        }
                    });
        }else{
            // When isFlag is false, the same request shape and handling are used against the
            // default-article endpoint.
            String url = API.GET_DEFAULT_ARTICLE_DETAIL;
            Map<String, Object> params = new HashMap<>();
            params.put("articleId", articleId);
            RetrofitUtils
                    .getApi()
                    .getSchoolInfoDetail(url, RetrofitUtils.getBody(params))
                    .compose(RxUtil.<ResponseBean<SchoolInfoDetailBean>>io())
                    .compose(NewestInfoDetailActivity.this.<ResponseBean<SchoolInfoDetailBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<SchoolInfoDetailBean>>() {
                        // This handler repeats the first branch step by step, so a change to
                        // either handler has to be copied to the other.
                        @Override
                        public void onNextResponse(@io.reactivex.annotations.NonNull ResponseBean<SchoolInfoDetailBean> schoolInfoDetailBean) throws Throwable {
                            schoolInfoDetailbean = schoolInfoDetailBean.getData();
                            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(schoolInfoDetailBean.getData().getContent()), "text/html", "utf-8", null);
                            webView.setOnTouchListener(listener);
                            webView.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    boolean result = false;
                                    WebView.HitTestResult hitTestResult;
                                    hitTestResult = ((WebView) view).getHitTestResult();
                                    if (hitTestResult == null) {
                                        return false;
                                    }
                                    int type = hitTestResult.getType();
                                    if (type != WebView.HitTestResult.UNKNOWN_TYPE) {
                                        switch (type) {
                                            case WebView.HitTestResult.IMAGE_TYPE:
                                                saveImgUrl = hitTestResult.getExtra();
                                                AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                                                        .setMessage("确定要保存吗？")
                                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                new SaveImage().execute();
                                                            }
                                                        }).setNegativeButton("取消", null).create();
                                                alertDialog.show();

                                                break;
                                        }
                                        result = true;
                                    }
                                    return result;
                                }
                            });

                            if (Build.VERSION.SDK_INT >= 21) {
                                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                            }
                            webView.getSettings().setUseWideViewPort(true);//关键点
                            webView.getSettings().setAllowFileAccess(false); // 不允许访问本地文件
                            webView.getSettings().setSupportZoom(true); // 支持缩放
                            webView.getSettings().setLoadWithOverviewMode(true);
                            webView.getSettings().setJavaScriptEnabled(true);// 允许使用js代码
                            //开启js脚本自动执行窗口
                            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                            //开启支持DOM存储模式
                            webView.getSettings().setDomStorageEnabled(true);
                            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小

                            //设置下载监听
                            webView.setDownloadListener(new NewestInfoDetailActivity.MyDownLoadListener(mContext));

                            if (Build.VERSION.SDK_INT >= 23) {
                                //全屏播放的关键
                                webView.setWebChromeClient(new WebChromeClient() {

                                    @Override
                                    public View getVideoLoadingProgressView() {
                                        FrameLayout frameLayout = new FrameLayout(NewestInfoDetailActivity.this);
                                        frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                        return frameLayout;
                                    }

                                    //视频播放的时候会调用该方法 横屏的关键方法
                                    @Override
                                    public void onShowCustomView(View view, CustomViewCallback callback) {
                                        showCustomView(view, callback);
                                    }

                                    //视频播放结束的回调
                                    @Override
                                    public void onHideCustomView() {
                                        hideCustomView();
                                    }
                                });
                                WebViewClient wvc = new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        webView.loadUrl(url);
                                        return true;
                                    }
                                };
                                webView.setWebViewClient(wvc);
                            }

                            txt_time.setText(Stime(Long.valueOf(schoolInfoDetailBean.getData().getPublishTime())));
                            txt_read.setText(schoolInfoDetailBean.getData().getClickCount() + "阅读");
                            txt_title.setText(schoolInfoDetailBean.getData().getTitle());

                            txt_zan = (TextView) mHeader.findViewById(R.id.txt_zan);
                            if (schoolInfoDetailBean.getData().getHasLike() == 0) {
                                flagzan = false;
                                txt_zan.setText("点赞");
                                image_zan.setBackgroundResource(R.drawable.ic_zan_love_no);
                            } else {
                                flagzan = true;
                                txt_zan.setText("已点赞");
                                image_zan.setBackgroundResource(R.drawable.ic_zan_love_yes);
                            }
                            postLoad();
                        }

                        @Override
                        public void onErrorResponse(Throwable throwable) {
                            super.onErrorResponse(throwable);
                            postLoad();
                        }
                    });
        }

    }

    //视频播放的全屏关键代码
    //视图全屏容器
    private FrameLayout fullscreenContainer;

    //视图全屏时显示的视图
    private View customView;

    //视图全屏后的回调
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Called when the page asks for fullscreen video. It locks landscape, moves the supplied view
     * into mFrameVideoLayout and hides the article, comment bar and top bar. If a view is already
     * showing, the new one is refused by calling its callback at once, though the orientation has
     * still been set to landscape.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        //设置横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (customView != null) {
            callback.onCustomViewHidden();
        } else {
            customView = view;
            customViewCallback = callback;
            mFrameVideoLayout.addView(customView);
            // Sets FLAG_FULLSCREEN so the status bar is hidden while the video fills the screen.
            setStatusBarVisibility(false);
            mFrameVideoLayout.setVisibility(View.VISIBLE);
            mContentLayout.setVisibility(View.GONE);
            mCommentLayout.setVisibility(View.GONE);
            mRelativeTopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the navigation bar and status bar through system UI flags. showNavigationBar clears
     * all of these flags by setting 0.
     */
    private void hideNavigationBar() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    private void showNavigationBar() {
        View decorView = getWindow().getDecorView();
        int uiOptions = 0;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Undoes showCustomView: portrait orientation, the hidden layouts and the status bar come
     * back, and the video view is removed. Orientation is reset even when no custom view is
     * showing; all other steps run only while one is.
     */
    private void hideCustomView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (customView != null) {
            mFrameVideoLayout.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            mCommentLayout.setVisibility(View.VISIBLE);
            mRelativeTopLayout.setVisibility(View.VISIBLE);
            setStatusBarVisibility(true);
            mFrameVideoLayout.removeView(customView);
            fullscreenContainer = null;
            customView = null;
            // Tells the WebView its fullscreen view has been dismissed. The view is detached and
            // the field cleared beforehand.
            customViewCallback.onCustomViewHidden();
            webView.setVisibility(View.VISIBLE);
        }
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags with the FLAG_FULLSCREEN mask changes only that bit. Passing 0 clears it and
        // shows the status bar; passing the flag sets it and hides the bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Black frame whose onTouchEvent always returns true, so it consumes every touch that reaches
     * it.
     */
    class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /*
     * 重写视图全屏后的返回按钮事件
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 重写返回键
        switch (keyCode) {
            // Back first leaves fullscreen video, then steps back through WebView history, and
            // finally closes the activity. In each case the key counts as handled.
            case KeyEvent.KEYCODE_BACK:
                if (customView != null) {
                    hideCustomView();
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    /**
     * Requests comment page mPage and remaps the reply before it reaches the subscriber. The
     * rebuilt response always carries CODE_SUCCESS and a fresh list of the same comments.
     */
    private void getCommentData() {
        String url = "/leji/api/cms/getArticleCommentList/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mPage);
        params.put("pageSize", 10000);
        params.put("articleId", articleId);
        RetrofitUtils
                .getApi()
                .getWCommentList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<WCommentListBean>>>io())
                .map(new Function<ResponseBean<List<WCommentListBean>>, ResponseBean<List<WCommentListBean>>>() {
                    @Override
                    public ResponseBean<List<WCommentListBean>> apply(@io.reactivex.annotations.NonNull ResponseBean<List<WCommentListBean>> listResponseBean) throws Exception {
                        List<WCommentListBean> list = new ArrayList<>();
                        List<WCommentListBean> data = listResponseBean.getData();

                        // The loop runs only when the list has items, so every comment ends up
                        // with showType 1 on every page.
                        for (int i = 0; i < data.size(); i++) {
                            WCommentListBean bean = data.get(i);
                            if (mPage == 1) {
                                if (data.size() == 0) {
                                    bean.setShowType(2);
                                } else {
                                    bean.setShowType(1);
                                }
                                list.add(bean);
                            } else {
                                bean.setShowType(1);
                                list.add(bean);
                            }
                        }

                        // The new ResponseBean gets CODE_SUCCESS whatever code the server sent,
                        // together with the copied list.
                        ResponseBean<List<WCommentListBean>> listData = new ResponseBean<>();
                        listData.setCode(ResponseBean.CODE_SUCCESS);
                        listData.setData(list);
                        return listData;

                    }
                })
                .compose(NewestInfoDetailActivity.this.<ResponseBean<List<WCommentListBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<WCommentListBean>>>() {
                    @Override
                    public void onNextResponse(@io.reactivex.annotations.NonNull ResponseBean<List<WCommentListBean>> listResponseBean) throws Throwable {
                        List<WCommentListBean> data = listResponseBean.getData();
                        // When no comments come back, the no-comment view in the header shows only
                        // on page 1. Adding an empty list leaves the adapter as it was.
                        if (data.size() == 0) {
                            WCommentListBean commentListBean = new WCommentListBean();
                            commentListBean.setShowType(2);
                            layout_nocomment.setVisibility(mPage == 1 ? View.VISIBLE : View.GONE);
                            commentAdapter.addData(data);
                            // Load-more stays open while the adapter holds at least 10 items for
                            // each page requested. For example, on page 2 with 20 items it
                            // completes and page 3 can follow; with 14 items it ends.
                            if (commentAdapter.getData().size() >= (mPage) * 10) {
                                commentAdapter.loadMoreComplete();
                            } else {
                                commentAdapter.loadMoreEnd();
                            }
                        } else {
                            layout_nocomment.setVisibility(View.GONE);
                            // Page 1 replaces the whole list, which lets the reload after a new
                            // comment show fresh data. Later pages are appended.
                            if (mPage == 1) {
                                if (data.size() > 0) {
                                    commentAdapter.setNewData(data);
                                } else {
                                    commentAdapter.setEmptyView(R.layout.layout_empty_view);
                                }

                            } else {
                                commentAdapter.addData(data);
                            }
                            if (commentAdapter.getData().size() >= (mPage) * 10) {
                                commentAdapter.loadMoreComplete();
                            } else {
                                commentAdapter.loadMoreEnd();
                            }
                        }

                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // A failed later page is undone so the next load-more retries it; the page
                        // number never drops below 1.
                        if (mPage > 1) {
                            mPage--;
                        }
                        commentAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Each of the three buttons needs a logged-in user. Without one, the login screen opens and
     * the click is dropped, so even back-to-top and share require login.
     */
    @OnClick({R.id.txt_publish, R.id.iv_to_top, R.id.tv_right})
    public void onViewClicked(View view) {
        if(!GlobalMember.getInstance().isLogin()){
            LoginForeActivity.launch(mContext);
        }else {
            switch (view.getId()) {
                case R.id.txt_publish:
                    submitComment();
                    break;
                case R.id.iv_to_top:
                    recyclerView.smoothScrollToPosition(0);
                    break;
                case R.id.tv_right:
                    showShare();
                    break;
            }
        }
    }


    /**
     * Builds a one-key share of the loaded article, with title, text, link and image set per
     * platform. It does nothing until getData has stored the article.
     */
    private void showShare() {
        if (schoolInfoDetailbean == null) {
            return;
        }

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        final String shareTitle = schoolInfoDetailbean.getTitle();

        // imageUrl图片网络地址， QQ空间和Linked-in
        final String imageUrl = schoolInfoDetailbean.getImage();
        // url在微信、微博，Facebook等平台中使用
        final String shareUrl = "http://api.shop.example//leji/app/share/shareCmsArticle.html?id=" + schoolInfoDetailbean.getId();

        // The article digest is used as the body text for QQ, QZone, WeChat and Moments.
        final String subTitle = schoolInfoDetailbean.getDigest();

        // Runs for each platform the user picks. Weibo gets the title and link as plain text;
        // QZone and QQ get title, digest, title link and image. WeChat and Moments send a web-page
        // card; any other platform gets no fields from this callback.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // 按平台改写分享内容
                if (platform.getName().equals(SinaWeibo.NAME)) {
                    // Title and link are joined with no separator into the Weibo text.
                    paramsToShare.setText(shareTitle + shareUrl);

                } else if (platform.getName().equals(QZone.NAME)) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setTitleUrl(shareUrl); // 标题的超链接
                    paramsToShare.setImageUrl(imageUrl);
                    paramsToShare.setSite(NewestInfoDetailActivity.this.getResources().getString(R.string.app_name));
                    paramsToShare.setSiteUrl(shareUrl);
                } else if (platform.getName().equals(QQ.NAME)) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setTitleUrl(shareUrl); // 标题的超链接
                    paramsToShare.setImageUrl(imageUrl);
                } else if (platform.getName().equals(Wechat.NAME)) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setImageUrl(imageUrl);
                } else if (platform.getName().equals(WechatMoments.NAME)) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setImageUrl(imageUrl);
                }
            }
        });
        // Each share result is posted to the UI thread with runOnUiThread before its toast is
        // shown.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                NewestInfoDetailActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        JToast.show("分享失败");
                    }
                });
            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                NewestInfoDetailActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Only a completed share is reported to the server, through submitShare.
                        submitShare();
                        JToast.show("分享成功");
                    }
                });
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                NewestInfoDetailActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        JToast.show("分享取消");
                    }
                });
            }
        });

        oks.show(mContext);
    }

    /**
     * Sends the typed comment, rejecting empty text without a request. On success, the input is
     * cleared, comments reload from page 1 and the list scrolls to adapter position 1, the first
     * row after the header.
     */
    private void submitComment() {
        String content = edit_comment.getText().toString();
        if (TextUtils.isEmpty(content)) {
            JToast.show("评论内容不能为空");
            return;
        }
        String url = "/leji/api/cms/commentArticle/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("content", content);
        RetrofitUtils
                .getApi()
                .articleComment(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(NewestInfoDetailActivity.this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@io.reactivex.annotations.NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("评论成功");
                        edit_comment.setText("");
                        mPage = 1;
                        getCommentData();
                        recyclerView.smoothScrollToPosition(1);
                        // Re-runs the keyboard margin check at once; it changes nothing unless the
                        // visible frame bottom has moved since the last check.
                        possiblyResizeChildOfContent();
                    }
                });
    }

    /**
     * Sends a like request for the article and, on success, flips the shown like state. The
     * request is the same for liking and unliking, and the new state comes from flagzan, not from
     * the response body.
     */
    private void submitWZan() {
        String url = "/leji/api/cms/likeArticle/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        RetrofitUtils
                .getApi()
                .articleWZan(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(NewestInfoDetailActivity.this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@io.reactivex.annotations.NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        if (flagzan) {

                            txt_zan.setText("点赞");
                            image_zan.setBackgroundResource(R.drawable.ic_zan_love_no);
                            flagzan = false;
                        } else {
                            txt_zan.setText("已点赞");
                            image_zan.setBackgroundResource(R.drawable.ic_zan_love_yes);
                            flagzan = true;
                        }
                    }
                });
    }

    /**
     * position is the data index, so getData().get(position) gives the tapped comment. The refresh
     * uses position + 1 because the header takes adapter position 0; tapping the first comment
     * sends its id and redraws adapter row 1.
     */
    private void submitPZan(final int position) {
        String url = "/leji/api/cms/likeArticleComment/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentAdapter.getData().get(position).getId());
        RetrofitUtils
                .getApi()
                .commentPZan(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(NewestInfoDetailActivity.this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@io.reactivex.annotations.NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        WCommentListBean item = commentAdapter.getItem(position);
                        // The count moves against the current hasLike: 0 gives count + 1 and
                        // hasLike 1, anything else gives count − 1 and hasLike 0. For example,
                        // likeCount 4 with hasLike 0 becomes 5 with hasLike 1.
                        if (item.getHasLike() == 0) {
                            item.setLikeCount(item.getLikeCount() + 1);
                        } else {
                            item.setLikeCount(item.getLikeCount() - 1);
                        }
                        item.setHasLike(item.getHasLike() == 0 ? 1 : 0);
                        // Adapter positions are one ahead of data indexes because of the header.
                        commentAdapter.notifyItemChanged(position + 1);
                    }
                });
    }

    /**
     * Reports a completed share to the server; the response is not used.
     */
    private void submitShare() {
        String url = "/leji/api/cms/shareArticle/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        RetrofitUtils
                .getApi()
                .articleShare(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(NewestInfoDetailActivity.this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@io.reactivex.annotations.NonNull ResponseBean<String> stringResponseBean) throws Throwable {

                    }
                });
    }

    /**
     * 监听键盘弹出
     */
    private void possiblyResizeChildOfContent() {
        // Keeps the comment bar above the soft keyboard. The gap between the root view's height
        // and the visible frame bottom is taken as the keyboard when it exceeds a quarter of that
        // height. Example: root 1920 and visible bottom 1100 give a gap of 820, above 480, so the
        // margin is 820; a visible bottom of 1800 gives 120, so the margin is 0.
        int usableHeightNow = computeUsableHeight();
        // requestLayout below causes another layout pass; this check stops that pass from
        // repeating the work when the frame has not moved.
        if (usableHeightNow != usableHeightPrevious) {
            // The root view's height includes the area covered by the keyboard, so the difference
            // measures how much of the window is hidden.
            int usableHeightSansKeyboard = mRootLayout.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCommentLayout.getLayoutParams();
                params.bottomMargin = heightDifference;
                mCommentLayout.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCommentLayout.getLayoutParams();
                params.bottomMargin = 0;
                mCommentLayout.setLayoutParams(params);
            }
            mRootLayout.requestLayout();
            // The new bottom is stored only after a change, so an unchanged frame is skipped on
            // later passes.
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * Returns the bottom of the visible window frame, which moves up when the keyboard covers part
     * of the window.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mRootLayout.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }


    /**
     * Empties the WebView's content and history, removes it from its parent in the header and
     * destroys it. webView is then null, which the null checks here and in the pause and resume
     * handlers allow for.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the default time zone. For example, 0 gives
     * 1970-01-01 when that zone is UTC.
     */
    private String Stime(Long publishTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        date.setTime(publishTime);
        // format receives the Long itself; DateFormat accepts a Number and reads it as
        // milliseconds.
        String time = formatter.format(publishTime);
        return time;
    }

    /**
     * Downloads saveImgUrl into a Download folder on external storage and has the media scanner
     * index it. The file is named by the current time in milliseconds plus the URL's extension.
     * The result text is shown as a toast in onPostExecute.
     */
    private class SaveImage extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String result;
            try {
                String sdcard = Environment.getExternalStorageDirectory().toString();
                File file = new File(sdcard + "/Download");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The extension is everything from the last dot, so a URL ending in /b.jpg gives
                // ".jpg". With no dot, substring(-1) throws, and the catch turns that into the
                // failure message.
                int idx = saveImgUrl.lastIndexOf(".");
                String ext = saveImgUrl.substring(idx);
                file = new File(sdcard + "/Download/" + (new Date().getTime()) + ext);
                InputStream inputStream = null;
                FileOutputStream outStream = null;
                URL url = new URL(saveImgUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                try {
                    conn.setRequestMethod("GET");
                    // Connecting is given 20 seconds before it times out.
                    conn.setConnectTimeout(20000);
                    // Any status other than 200 returns the failure text with that code, before an
                    // output file has been opened.
                    if (conn.getResponseCode() != 200) {
                        return "保存失败！" + conn.getResponseCode();
                    }
                    inputStream = conn.getInputStream();
                    // Copies the body in chunks of up to 4096 bytes until read returns -1 at end
                    // of stream.
                    byte[] buffer = new byte[4096];
                    int len = 0;
                    outStream = new FileOutputStream(file);
                    while ((len = inputStream.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                } finally {
                    if (outStream != null) {
                        outStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    conn.disconnect();
                }
                result = "图片保存成功!";
                // The media scanner broadcast lets gallery apps see the new file.
                Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri localUri = Uri.fromFile(file);
                localIntent.setData(localUri);
                NewestInfoDetailActivity.this.sendBroadcast(localIntent);
            } catch (Exception e) {
                // Any exception, whether from the URL, the connection or storage, becomes the
                // failure message with its localized text.
                result = "保存失败！" + e.getLocalizedMessage();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread with the message returned by doInBackground.
            Toast.makeText(mContext, result, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Records where each touch on the WebView lands and returns false, so the WebView still
     * receives the touch.
     */
    View.OnTouchListener listener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            downX = (int) arg1.getX();
            downY = (int) arg1.getY();
            return false;
        }
    };


    //webView下载监听器
    public class MyDownLoadListener implements DownloadListener {

        private Context context;

        public MyDownLoadListener(Context context) {
            this.context = context;
        }

        /**
         * Every download the page starts is handed to another app as a VIEW intent with the
         * BROWSABLE category. If no installed app can handle the URL, startActivity throws
         * ActivityNotFoundException.
         */
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }


    /**
     * Resumes the WebView only after onPause has paused it, so the first onResume after onCreate
     * leaves it alone. WebView's public onResume is invoked by reflection, and any exception is
     * printed and otherwise ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            //noinspection JavaReflectionMemberAccess
            if (isOnPause) {
                if (webView != null) {
                    webView.getClass().getMethod("onResume").invoke(webView, (Object[]) null);
                }
                isOnPause = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses the WebView along with the activity and records that in isOnPause. If the reflective
     * call throws, isOnPause stays false and the next onResume does not resume the WebView.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (webView != null) {
                webView.getClass().getMethod("onPause").invoke(webView, (Object[]) null);
                isOnPause = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
