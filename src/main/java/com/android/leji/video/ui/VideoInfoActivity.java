/*
 * Shows one video's detail page. The video id comes from the launch extra, or from a deep link's
 * "id" query. One detail response then fills the player, the uploader or shop panel, the
 * recommended goods and the link list. The player is a PLDroid texture view driven by a custom
 * MediaController. Its progress callback, or the landscape screen's result, triggers a watch
 * reward request at most once. Comments use shared paging state (mPage, mAdapter) across a list
 * popup and an input popup. A global layout listener shows the input popup when the keyboard rises
 * and refreshes the list after a successful post once it hides.
 */
package com.android.leji.video.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import com.android.common.JLog;
import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.JView;
import com.android.common.JWindows;
import com.android.common.Jdp2px;
import com.android.common.widget.BasePopupWindow;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MainActivity;
import com.android.leji.app.MyApp;
import com.android.leji.mall.bean.GoodsInfoBean;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mine.adapter.LinkGoodsAdapter;
import com.android.leji.mine.ui.LoginForeActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.android.leji.video.adapter.CommentAapter;
import com.android.leji.video.adapter.SimpleGoodsAdapter;
import com.android.leji.video.bean.CommentListBean;
import com.android.leji.video.bean.VideoDetailBean;
import com.android.leji.video.bean.VideoGoodsBean;
import com.android.leji.video.bean.VideoInfoBean;
import com.android.leji.video.widget.MediaController;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * The activity is its own player listener for prepared, completion, error and buffering events,
 * though only onError does anything. The bound views below are null until bind runs in onCreate.
 */
public class VideoInfoActivity extends BaseActivity implements PLOnPreparedListener, PLOnCompletionListener, PLOnErrorListener, PLOnBufferingUpdateListener {

    @BindView(R.id.video_view)
    PLVideoTextureView mVideoView;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.tv_expan)
    TextView mTvExpan;
    @BindView(R.id.layout_loading)
    LinearLayout mLayoutLoading;
    @BindView(R.id.rl_recommend_goods)
    RecyclerView mRlRecommendGoods;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.video_info_activity)
    LinearLayout mLayout;
    @BindView(R.id.fl_preview)
    FrameLayout mFlPreview;
    @BindView(R.id.iv_preview)
    ImageView mIvPreview;
    @BindView(R.id.iv_collection)
    TextView mIvCollection;
    @BindView(R.id.iv_share)
    TextView mIvShare;
    @BindView(R.id.layout_shop)
    LinearLayout mLayoutShop;
    @BindView(R.id.iv_shop_icon)
    ImageView mIvShopIcon;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_shop_decs)
    TextView mTvShopDecs;
    @BindView(R.id.iv_bus_call)
    ImageView mIvBusCall;
    @BindView(R.id.tv_bus_go)
    TextView mTvBusGo;
    @BindView(R.id.tv_shop_address)
    TextView mTvShopAddress;
    @BindView(R.id.iv_bus_location)
    ImageView mIvBusLocation;
    @BindView(R.id.layout_share)
    LinearLayout mLayoutShare;
    @BindView(R.id.layout_video)
    LinearLayout mLayoutVideo;
    @BindView(R.id.iv_comment)
    TextView mIvComment;
    @BindView(R.id.rl_coupons)
    RecyclerView mRlCoupons;
    @BindView(R.id.rl_comment_container)
    RelativeLayout mContainer;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_shop_decs)
    LinearLayout mDecsContainer;
    @BindView(R.id.to_buy_mall)
    ImageView mVideoImg;
    @BindView(R.id.tv_redpack)
    TextView mTvRedpack;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    /**
     * Created in initController and attached to mVideoView. Its progress callback drives the
     * reward check, and its clicks handle play, landscape and rotation.
     */
    private MediaController mController;
    /**
     * Rebuilt on every detail response, with an item layout chosen by the type of the first link.
     */
    private LinkGoodsAdapter mLinkGoodsAdapter;
    private String mId;
    /**
     * Current line cap on the intro text. The tv_expan click toggles it between 3 and 10.
     */
    private int mMaxLines = 3;
    /**
     * Badge on the comment button. Both comment requests set it and cap the text at "99" when the
     * total exceeds 99.
     */
    private Badge mBindTarget;
    private View mView;
    /**
     * Both the list and its adapter are recreated by each lookComment call, so getCommentData
     * always writes into the latest popup.
     */
    private RecyclerView mRlComments;
    private CommentAapter mAdapter;
    /**
     * One-based page for getCommentData. It is reset to 1 before a fresh load, incremented on
     * load-more and rolled back when a later page fails.
     */
    private int mPage = 1;
    private ImageView mIvBg;
    private EditText mEditComment;
    private View mChildAt;
    /**
     * Last visible-frame bottom seen by possiblyResizeChildOfContent. It starts at 0, so the first
     * layout pass always runs the keyboard comparison.
     */
    private int mUsableHeightPrevious;
    /**
     * Comment input popup. toComment builds it once and reuses it, while
     * possiblyResizeChildOfContent shows and dismisses it.
     */
    private BasePopupWindow mWindow;
    private VideoDetailBean mVideoDetailBean;
    /**
     * Display height in pixels, used by lookComment to size the list popup below the comment
     * container.
     */
    private float mScreenHeight;
    private BasePopupWindow mReplyWindow;
    /**
     * Set after a comment posts. The next keyboard-hidden pass reloads page 1 and clears it, so
     * each post causes one refresh.
     */
    private boolean isSuccess = false;
    /**
     * Deep-link Uri. When non-null, its id overrides the extra and back navigation opens
     * MainActivity instead of finishing.
     */
    private Uri mData;
    /**
     * Rotation step. Starting at 4, the first tap makes it 3, giving 270 degrees; later taps go 2,
     * 1, 0 and then wrap to 3.
     */
    private int mClickNum = 4;
    /**
     * Request code for the landscape screen. onActivityResult does not compare against it.
     */
    public static final int REQUSET_CODE = 1003;
    /**
     * Ensures getAward runs at most once per activity instance, whether it is reached from
     * playback progress or from the landscape result.
     */
    private boolean hasAward = false;
    private SimpleGoodsAdapter mRecommendAdapter;
    /**
     * Shop phone number, taken only from shop videos. The call button dials only when it is
     * non-empty.
     */
    private String mShopBobile;
    private static final String EXTRA_STR_VIDEO_ID = "id";

    /**
     * The order matters. bind must run before any bound view is touched, the player is configured
     * before getDate sets its path, and mId is read from the intent before getCommentNum and
     * getDate send it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_video_info);

        // Placeholder options for the ad image on to_buy_mall, loaded through Glide.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_video_mall);
        requestOptions.placeholder(R.drawable.ic_video_mall);

        JLog.e("MyApp.mVideoAdImg-->" + DefaultImgUtils.getInstance().getVideoAdImg());

        Glide.with(mContext).load(DefaultImgUtils.getInstance().getVideoAdImg()).apply(requestOptions).into(mVideoImg);
        // Cached once, so lookComment can size its popup without querying metrics again.
        mScreenHeight = JWindows.getDisplayMetricsFromResources(mContext).heightPixels;
        //        初始化播放器
        initVideoView();

        // Attaches a badge to the comment button. The true flags mark the text size and padding as
        // dp values, and the badge is pinned to the top end corner.
        mBindTarget = new QBadgeView(mContext).bindTarget(mIvComment);
        mBindTarget.setBadgeTextSize(8, true);
        mBindTarget.setBadgePadding(2, true);
        mBindTarget.setShowShadow(false);
        mBindTarget.setBadgeGravity(Gravity.END | Gravity.TOP);
        mIvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets to the first page so opening the list always loads fresh data instead of
                // continuing an old page count.
                mPage = 1;
                lookComment();
            }
        });

        // Recommended goods list. A tap opens the goods page and pauses the video so it does not
        // keep playing behind the new screen.
        mRlRecommendGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecommendAdapter = new SimpleGoodsAdapter(R.layout.listview_item_simple_goods,mContext);
        mRlRecommendGoods.addItemDecoration(new DividerItem(Jdp2px.dip2px(mContext, 1)));
        mRlRecommendGoods.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position outside the data, which is why the result
                // is checked before use.
                VideoGoodsBean item = ( VideoGoodsBean )adapter.getItem( position );
                if (item!=null){
                    GoodsInfoActivity.launch(mContext,item.getGoodsId());
                    pausePlay();
                }
            }
        });
//        监听键盘的弹起
        mChildAt = mLayout.getChildAt(0);
        // This fires on every layout pass of the first child. possiblyResizeChildOfContent itself
        // filters out passes where the visible height did not change.
        mChildAt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
//       设置分隔线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.drawable_vertical_divider_rank);
        if (drawable != null)
            itemDecoration.setDrawable(drawable);

        // Link and coupon list, given 1dp spacing here. getDate adds a 10dp spacing decoration
        // when it fills the list.
        mRlCoupons.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRlCoupons.addItemDecoration(new DividerItem(Jdp2px.dip2px(mContext, 1)));

        // The extra is read first and a deep link's "id" query replaces it. A deep link without
        // that parameter leaves mId null.
        mId = getIntent().getStringExtra(EXTRA_STR_VIDEO_ID);
        mData = getIntent().getData();
        if (mData != null) {
            mId = mData.getQueryParameter("id");
        }
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyBack();
            }
        });
        // Both requests are sent independently. The badge count does not wait for the detail, and
        // neither needs the other's result.
        getCommentNum();
        getDate(mId);

        // The seek-complete callback is registered but does nothing.
        mVideoView.setOnSeekCompleteListener(new PLOnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
            }
        });
    }

    /**
     * Requests page 1 of comments only to read its total for the badge. For example, a total of
     * 150 shows "99" as text, while 42 is passed to setBadgeNumber.
     */
    private void getCommentNum() {
        String url = "/leji/app/videocomment/listVideoComment/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("count", Constants.PAGE_SIZE);
        Map<String, Object> param = new HashMap<>();
        param.put("videoId", mId);
        map.put("params", param);
        // bindUntilEvent(DESTROY) stops delivering the response once the activity is destroyed, so
        // the callback does not touch views of a dead screen.
        RetrofitUtils.getApi().getCommentList(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<CommentListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<CommentListBean> stringResponseBean) throws Throwable {
                        int total = stringResponseBean.getData().getTotal();
                        if (total > 99) {
                            mBindTarget.setBadgeText("99");
                        } else {
                            mBindTarget.setBadgeNumber(total);
                        }
                    }
                });
    }

    /**
     * Detects the soft keyboard by comparing the visible frame bottom with the root view height.
     * For example, root 1920 and bottom 1100 give a difference of 820, which is more than 480 (one
     * quarter), so the input popup is shown 820px up from the bottom, just above the keyboard.
     * When the bottom returns to 1920 the difference is 0, so the popup is dismissed.
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Only runs when the visible bottom moved, so the popup is not reshown or dismissed on
        // unrelated layout passes.
        if (usableHeightNow != mUsableHeightPrevious) {
            int usableHeightSansKeyboard = mChildAt.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                mWindow.showAtLocation(mLayout, Gravity.BOTTOM, 0, heightDifference);
            } else {
                // keyboard probably just became hidden
                if (mWindow != null) {
                    mWindow.dismiss();
                    // Reloads the comment list only after a successful post, and clears the flag
                    // so it happens once per post.
                    if (isSuccess) {
                        mPage = 1;
                        lookComment();
                        isSuccess = false;
                    }
                }
            }
            // The layout is requested again and the new bottom is stored, so the next pass
            // compares against the current state.
            mChildAt.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * Returns the bottom edge of the visible window frame, not its height. A keyboard raises this
     * edge, so the root height minus this value measures how much is covered at the bottom.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildAt.getWindowVisibleDisplayFrame(r);
        return (r.bottom);
    }

    /**
     * The hardware back key is consumed and routed through keyBack, so deep-link entries go to the
     * main screen rather than closing the app task.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            keyBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Plain launches just finish. Deep-link launches have no screen of this app beneath them, so
     * they bring MainActivity to the top instead.
     */
    private void keyBack() {
        if (mData == null) {
            finish();
        } else {
            MainActivity.launchTop(mContext);
        }
    }

    /**
     * Claims the coupon whose id is the link's target. Only success shows a toast; failures go to
     * CallBack's default handling.
     */
    private void coupons(VideoDetailBean.LinkListBean item) {
        String url = "/leji/app/coupon/userClaimCoupon/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("CouponId",item.getTarget());
        RetrofitUtils.getApi().coupons(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> videoDetailBeanResponseBean) throws Throwable {
                        JToast.show("领取成功");
                    }
                });
    }

    /**
     * The single detail request that fills the page. Everything is applied inside the response,
     * and nothing happens when the response carries no video.
     */
    private void getDate(String id) {
        String url = "/leji/app/video/videoDetail/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", id);
        RetrofitUtils.getApi().getVideoDetail(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<VideoDetailBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<VideoDetailBean> videoDetailBeanResponseBean) throws Throwable {
                        // Kept for the share, collect, route, landscape and reward features, which
                        // check it for null because they can be clicked before this arrives.
                        mVideoDetailBean = videoDetailBeanResponseBean.getData();

                        VideoInfoBean video = mVideoDetailBean.getVideo();
                        GoodsInfoBean.StoreInfo store = mVideoDetailBean.getStore();
                        if (video != null) {
                            mTvTitle.setText(video.getVideoTitle());

                            // Only sets the source. Playback begins when startPlay or the
                            // controller's play button is used, while the preview image covers the
                            // player until then.
                            mVideoView.setVideoPath(video.getVideoHref());
                            Glide.with(mContext).load(video.getVideoImg()).into(mIvPreview);

                            // setCompoundDrawables draws nothing without bounds, so each icon is
                            // given its intrinsic minimum size before being placed above the
                            // label.
                            if (mVideoDetailBean.isCollection()) {
                                Drawable drawable = getDrawable(R.drawable.ic_shopping_cart_collection_true);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                mIvCollection.setCompoundDrawables(null, drawable, null, null);
                                mIvCollection.setText("已收藏");
                            } else {
                                Drawable drawable = getDrawable(R.drawable.ic_collection_false);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                mIvCollection.setCompoundDrawables(null, drawable, null, null);
                                mIvCollection.setText("收藏");
                            }
                            // Shop videos show the shop panel and hide the uploader panel. Other
                            // videos do the opposite, so exactly one of the two is visible.
                            if (video.isShopVideo()) {
                                mTvShopName.setText(video.getShopName());
                                mShopBobile = video.getShopMobile();
                                mTvShopDecs.setText(video.getShopDesc());
                                Glide.with(mContext).load(video.getShopLogo()).apply(DefaultImgUtils.getAvatarOptions())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvShopIcon);
                                mTvShopAddress.setText(video.getShopAddr());
                                JView.gone(mLayoutVideo);
                                JView.visible(mLayoutShop);
                            } else {
                                if (store != null) {
                                    // An empty member name falls back to the app's own name, a
                                    // fixed intro label and the app icon.
                                    if (JString.isEmpty(store.getMemberName())) {
                                        mTvName.setText("乐迹");
                                        mTvIntro.setText("视频");
                                        Glide.with(mContext).load(R.mipmap.icon).apply(DefaultImgUtils.getAvatarOptions())
                                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvIcon);
                                    } else {
                                        mTvName.setText(store.getMemberName());
                                        mTvIntro.setText(store.getGradeName());
                                        Glide.with(mContext).load(store.getAvater()).apply(DefaultImgUtils.getAvatarOptions())
                                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvIcon);
                                    }
                                }

                                JView.visible(mLayoutVideo);
                                JView.gone(mLayoutShop);
                                mTvMsg.setText(video.getVideoIntroDetail());
                                // If the text needs more than 3 lines, it is cut at 3 with an
                                // ellipsis and the expand toggle is shown; otherwise the toggle is
                                // hidden.
                                if (mTvMsg.getLineCount() <= 3) {
                                    JView.gone(mTvExpan);
                                } else {
                                    JView.visible(mTvExpan);
                                    mTvMsg.setMaxLines(3);
                                    mTvMsg.setEllipsize(TextUtils.TruncateAt.END);
                                }
                            }

                            // The watch count is formatted through AmountUtil before display.
                            mTvCount.setText(AmountUtil.getIntValue(video.getWatchCount()));

                          // A null or empty recommendation list hides both the heading and the
                          // list.
                          final List<VideoGoodsBean>  recommendGoodsList =  videoDetailBeanResponseBean.getData().getRecommendGoodsList();
                          if (recommendGoodsList!=null&&recommendGoodsList.size()>0){
                              mTvRecommend.setVisibility(View.VISIBLE);

                              mRecommendAdapter.setNewData(recommendGoodsList);
                          }else{
                              JView.gone(mTvRecommend,mRlRecommendGoods);
                          }

                            // The type of the first link decides the layout for the whole list.
                            // Type 3 uses the coupon item layout and shows the red-pack label and
                            // description container; any other type uses the simple goods layout.
                            List<VideoDetailBean.LinkListBean> linkList = videoDetailBeanResponseBean.getData().getLinkList();
                            if (linkList != null && linkList.size() > 0) {
                                VideoDetailBean.LinkListBean linkListBean = linkList.get(0);
                                if (linkListBean.getType() == 3) {
                                    mTvRedpack.setVisibility(View.VISIBLE);
                                    mDecsContainer.setVisibility(View.VISIBLE);

                                    mLinkGoodsAdapter = new LinkGoodsAdapter(R.layout.listview_coupon_store_item2, mContext);
                                    mRlCoupons.addItemDecoration(new DividerItem(Jdp2px.dip2px(mContext, 10)));
                                    mRlCoupons.setAdapter(mLinkGoodsAdapter);
                                } else {
                                    mLinkGoodsAdapter = new LinkGoodsAdapter(R.layout.listview_item_simple_goods, mContext);
                                    mRlCoupons.addItemDecoration(new DividerItem(Jdp2px.dip2px(mContext, 10)));
                                    mRlCoupons.setAdapter(mLinkGoodsAdapter);
                                }
                                mLinkGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        try {
                                            // Dispatches on each item's own type. Type 3 claims a
                                            // coupon, 1 opens the goods page with the target as
                                            // its id, and 2 opens the target as a URL; other types
                                            // do nothing. A bad cast, a null item or no app for
                                            // the URL is caught and shown as a data error toast.
                                            VideoDetailBean.LinkListBean item = (VideoDetailBean.LinkListBean) adapter.getItem(position);
                                            if (item.getType() == 3) {//优惠券
                                                coupons(item);
                                            } else if (item.getType() == 1) {//商品
                                                GoodsInfoActivity.launch(mContext, item.getTarget());
                                                pausePlay();
                                            } else if (item.getType() == 2) {//外链
                                                pausePlay();
                                                Intent intent = new Intent();
                                                intent.setAction("android.intent.action.VIEW");
                                                Uri content_url = Uri.parse(item.getTarget());
                                                intent.setData(content_url);
                                                startActivity(intent);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            JToast.show("数据异常");
                                        }

                                    }
                                });
                                mLinkGoodsAdapter.setNewData(linkList);
                            } else {
                                // With no links, only the list is hidden, while the red-pack label
                                // and description container keep their layout visibility.
                                JView.gone(mRlCoupons);
                            }
                        }
                    }

                });

    }

    /**
     * Starts this screen with the video id stored under the same key onCreate reads back.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, VideoInfoActivity.class);
        intent.putExtra(EXTRA_STR_VIDEO_ID, id);
        context.startActivity(intent);
    }

    /**
     * The loading layout becomes the buffering indicator, and options and controller are applied
     * before the listeners. All four player callbacks are routed to this activity.
     */
    private void initVideoView() {
        mVideoView.setBufferingIndicator(mLayoutLoading);//缓冲指示器
        mVideoView.setDisplayAspectRatio(1);
        initOptions();
        initController();
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnBufferingUpdateListener(this);
    }

    /**
     * Controller clicks are switched by view id. tv_play hides the preview cover, tv_screen opens
     * landscape, and tv_turn rotates the picture.
     */
    private void initController() {
        mController = new MediaController(this, true);
        mVideoView.setMediaController(mController);
        mController.setOnProgressListener(new MediaController.OnProgressListener() {
            @Override
            public void onProgress(int percent) {
                isAward(percent);
            }
        });
        mController.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_play:
                        if (mFlPreview.getVisibility() == View.VISIBLE) {
                            mFlPreview.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.tv_screen:
                        // Landscape needs the video URL, so the tap is ignored until the detail
                        // has loaded.
                        if (mVideoDetailBean == null || mVideoDetailBean.getVideo() == null) {
                            break;
                        }
                        long duration = mVideoView.getDuration();
                        JLog.e("duration-->" + duration);
                        Intent intent = new Intent(mContext, VideoInfoActivitity_land.class);
                        // The current position and URL are handed to the landscape screen.
                        // onActivityResult seeks back to the position it returns.
                        intent.putExtra("videoPosition", mVideoView.getCurrentPosition()); //将当前视频播放时间传递给全屏播放的窗口
                        intent.putExtra("videoUrl", mVideoDetailBean.getVideo().getVideoHref());
                        startActivityForResult(intent, REQUSET_CODE);
                        break;
                    case R.id.tv_turn:
                        //角度控制
                        if (--mClickNum < 0) {
                            mClickNum = 3;
                        }
                        mVideoView.setDisplayOrientation(mClickNum * 90);
                        break;
                    default:
                        break;
                }


            }


        });
    }

    /**
     * percent is the playback progress reported by the controller. The reward is requested once
     * the video has a known non-zero duration and progress reaches 90, for example at 90 but not
     * at 89. The flag is set before the request so later ticks do not repeat it.
     */
    private void isAward(int percent) {
        long total = mVideoView.getDuration();
        JLog.e("percent -->" + percent);
        if (!(total == 0) && percent >= 90 && hasAward == false) {
            hasAward = true;//防止重复调用
            getAward();
        }
    }

    /**
     * The timeout option is in milliseconds, so 10 * 1000 gives 10 seconds.
     */
    private void initOptions() {
        AVOptions options = new AVOptions();
        // 解码方式
        options.setInteger("mediacodec", 2);
        //连接超时时间，单位ms
        options.setInteger("timeout", 10 * 1000);
        mVideoView.setAVOptions(options);
    }

    @Override
    protected void onDestroy() {
        // stopPlay releases the player and nulls the view. startPlay and pausePlay check for that
        // null.
        stopPlay();
        super.onDestroy();
    }

    /**
     * Does nothing if already playing. Otherwise it removes the preview cover, starts playback and
     * shows the controller.
     */
    private void startPlay() {
        if (mVideoView != null && !mVideoView.isPlaying()) {
            if (mFlPreview.getVisibility() == View.VISIBLE) {
                mFlPreview.setVisibility(View.GONE);
            }
            mVideoView.start();
            mController.show();
        }
    }

    private void pausePlay() {
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    /**
     * Releases playback and drops the reference, so after this the player is treated as gone.
     */
    private void stopPlay() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }
    }

    /**
     * Every listed view, including play, requires login. A logged-out tap only opens the login
     * screen.
     */
    @OnClick({R.id.iv_pause, R.id.tv_bus_go, R.id.tv_to_comment, R.id.iv_share, R.id.iv_collection,
            R.id.to_buy_mall, R.id.layout_share, R.id.tv_expan, R.id.iv_bus_call, R.id.layout_location})
    public void onViewClicked(View view) {
        if (!GlobalMember.getInstance().isLogin()){
            LoginForeActivity.launch(mContext);
        }else {
            switch (view.getId()) {
                case R.id.iv_pause:
                    startPlay();
                    break;
                case R.id.tv_bus_go:
                    // Opens the main screen on tab index 2.
                    MainActivity.launch(this, 2);
                    break;
                case R.id.tv_to_comment:
                    toComment();
                    break;
                case R.id.iv_share:
                    showShare();
                    break;
                case R.id.iv_collection:
                    videoCollect();
                    break;
                case R.id.to_buy_mall:
                    // Opens the goods page with the fixed id "-1".
                    GoodsInfoActivity.launch(mContext, "-1");
                    break;
                case R.id.layout_share:
                    showShare();
                    break;
                case R.id.tv_expan:
                    // Toggles the intro cap: 3 becomes 10 with a collapse label, and 10 goes back
                    // to 3 with an expand label.
                    if (mMaxLines <= 3) {
                        mMaxLines = 10;
                        mTvExpan.setText("收起");
                    } else {
                        mMaxLines = 3;
                        mTvExpan.setText("展开");
                    }
                    mTvMsg.setMaxLines(mMaxLines);
                    break;
                case R.id.iv_bus_call:
                    // Opens the dialer pre-filled with the shop number; it does not place the
                    // call. Nothing happens when no number was loaded.
                    if (!TextUtils.isEmpty(mShopBobile)) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mShopBobile));
                        startActivity(dialIntent);
                    }
                    break;
                case R.id.layout_location:
                    linePlan();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Builds a driving-route URI for the map app's scheme from the shop address, URL-encoded, plus
     * the city as the destination region when present. If no app handles the scheme, startActivity
     * throws, and the catch asks the user to install the map app.
     */
    private void linePlan() {
        if (mVideoDetailBean != null && mVideoDetailBean.getVideo() != null) {
            VideoInfoBean video = mVideoDetailBean.getVideo();
            try {
                // 调起百度地图的驾车路线规划
                Intent intent = new Intent();
                String destination = video.getShopAddr();
                String region = video.getShopCityName();
                String string = "baidumap://map/direction?destination=" + Uri.encode(destination) + "&mode=driving";
                if (!JString.isEmpty(region)) {
                    string += "&destination_region=" + region;
                }
                intent.setData(Uri.parse(string));
                startActivity(intent);
                pausePlay();


            } catch (Exception e) {
                e.printStackTrace();
                JToast.show("请下载最新版本的百度地图");
            }
        } else {
            JToast.show("门店位置获取失败");
        }

    }


    /**
     * Each call builds a new popup, adapter and list, then loads the current mPage. The height is
     * the screen height minus the container's window y, minus 40dp. For example, 1920 − 900 − 120
     * (40dp at density 3) gives 900px.
     */
    private void lookComment() {

        BasePopupWindow mListWindow = new BasePopupWindow();
        View view = getLayoutInflater().inflate(R.layout.pop_comment_list_layout, null, false);
        mListWindow.setContentView(view);
        mListWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        float height = mContainer.getBottom();
        float statusBarHeight = JWindows.getStatusBarHeight(this);
        int[] position = new int[2];
        mContainer.getLocationInWindow(position);
        int i = (int) (mScreenHeight - position[1]);
        mListWindow.setHeight(i - Jdp2px.dip2px(mContext, 40));
        mListWindow.setAnimationStyle(R.style.PopStyle);
        mIvBg = view.findViewById(R.id.iv_bg);
        mRlComments = view.findViewById(R.id.rl_comments);
        mRlComments.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommentAapter(R.layout.listview_item_comment);
        mRlComments.setAdapter(mAdapter);
        // Load-more advances the page before fetching. getCommentData rolls it back if the request
        // fails.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getCommentData();
            }
        }, mRlComments);
        getCommentData();

        // Anchored under the comment container with a 1px vertical offset.
        mListWindow.showAsDropDown(mContainer, 0, 1);

    }

    /**
     * Builds a full-screen reply popup, shown centered with a 100px offset. Its back text only
     * dismisses it.
     */
    private void lookReply(CommentListBean.DataListBean item) {//点击回复
        mReplyWindow = new BasePopupWindow();
        View mReplyView = LayoutInflater.from(mContext).inflate(R.layout.pop_reply_layout, null, false);
        mReplyWindow.setContentView(mReplyView);
        mReplyWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mReplyWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mReplyWindow.setAnimationStyle(R.style.PopStyle);
        mReplyWindow.showAtLocation(mLayout, Gravity.CENTER, 0, 100);
        TextView tvBack = mReplyView.findViewById(R.id.tv_back);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReplyWindow.dismiss();
            }
        });

    }

    /**
     * Fetches mPage of the current video's comments into mAdapter, and also refreshes the badge
     * from the returned total.
     */
    private void getCommentData() {
        String url = "/leji/app/videocomment/listVideoComment/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("count", Constants.PAGE_SIZE);
        Map<String, Object> param = new HashMap<>();
        param.put("videoId", mId);
        map.put("params", param);
        RetrofitUtils.getApi().getCommentList(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<CommentListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<CommentListBean> stringResponseBean) throws Throwable {

                        postLoad();
                        List<CommentListBean.DataListBean> dataList = stringResponseBean.getData().getDataList();
                        int total = stringResponseBean.getData().getTotal();
                        if (total > 99) {
                            mBindTarget.setBadgeText("99");
                        } else {
                            mBindTarget.setBadgeNumber(total);
                        }

                        // Page 1 replaces the list; later pages append to it.
                        if (mPage == 1) {
                            mAdapter.setNewData(dataList);
                        } else {
                            mAdapter.addData(dataList);
                        }
                        // End of data is judged with a fixed 20 per page. For example, on page 2,
                        // 35 items (below 40) end loading, while exactly 40 allows another
                        // load-more.
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }

                        // An empty result shows the placeholder image inside the popup.
                        if (mAdapter.getData().size() == 0) {

                            if (mIvBg != null) {
                                mIvBg.setVisibility(View.VISIBLE);//占位符
                            } else {
                                mIvBg.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);

                        // Undoes the increment from load-more, so a failed page 3 sets mPage back
                        // to 2 and the next attempt requests page 3 again.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }

                });
    }

    /**
     * Builds and caches the input popup on first use. Each call focuses the edit box and raises
     * the keyboard, but does not show the popup itself; possiblyResizeChildOfContent shows it once
     * the keyboard rises.
     */
    private void toComment() {
        if (mWindow == null) {
            mWindow = new BasePopupWindow();
            mView = getLayoutInflater().inflate(R.layout.dialog_video_to_comment, null, false);
            mWindow.setContentView(mView);
            mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mEditComment = mView.findViewById(R.id.edit_comment);
        }


        mEditComment.setFocusable(true);
        mEditComment.setFocusableInTouchMode(true);
        mEditComment.requestFocus();
        JWindows.showSoftInput(mContext, mEditComment);
        JWindows.toggleSoftInput(mContext);

        // The submit listener is set again on every call, replacing the previous one, so only one
        // submit runs per tap.
        TextView tvSubmit = mView.findViewById(R.id.btn_comment);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment();
            }
        });
        mWindow.setAnimationStyle(R.style.PopStyle);
    }

    /**
     * Empty text is rejected with a toast. On success the box is cleared, the popup and keyboard
     * are closed, and isSuccess is set so the keyboard-hidden pass reloads page 1.
     */
    private void submitComment() {
        String text = mEditComment.getText().toString();
        if (TextUtils.isEmpty(text)) {
            JToast.show("评论内容不能为空");
        } else {
            String url = "/leji/app/videocomment/pubVideoComment/v100";
            Map<String, Object> map = new HashMap<>();
            map.put("videoId", mId);
            map.put("commentType", 1);
            map.put("commentContent", text);

            RetrofitUtils.getApi().videoComment(url, RetrofitUtils.getBody(map))
                    .compose(RxUtil.io())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<String>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                            JToast.show("评论成功");
                            mEditComment.setText("");
                            mWindow.dismiss();
                            JWindows.hideSoftInput(mContext, mView);
                            isSuccess = true;
                        }
                    });
        }
    }

    /**
     * Pauses playback and opens the share panel. The link points to the shop or regular video
     * share page and carries the user's share code and the video id.
     */
    private void showShare() {
        if (mVideoDetailBean == null) {
            return;
        }

        pausePlay();
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // mVideoDetailBean is already non-null here, so only a missing video stops the share.
        VideoInfoBean video = mVideoDetailBean == null ? null : mVideoDetailBean.getVideo();
        if (video == null) {
            JToast.show("数据异常");
            return;
        }
        final String shareTitle = video.getVideoTitle();
        final String imageUrl = video.getVideoImg();
        final String subTitle = video.getVideoIntro();
        String shareUrl;
        if (video.isShopVideo()) {
             shareUrl = "http://api.sample-video.example//leji/app/share/shareShopVideo.html?shareCode="
                    + GlobalMember.getInstance().getUserBean().getShareCode()+"&videoId="+video.getVideoId();
        } else {
             shareUrl = "http://api.sample-video.example//leji/app/share/shareVideo.html?shareCode="
                    + GlobalMember.getInstance().getUserBean().getShareCode()+"&videoId="+video.getVideoId();
        }
        // A final copy is kept so the anonymous callback below can capture the chosen URL.
        final String s = shareUrl;
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Each platform gets different fields. Weibo gets the title and URL as plain text,
                // QZone gets title, text, site and image with the URL, QQ gets image, title and
                // link, and both WeChat targets share as a web page.
                if (platform.getName().equals(SinaWeibo.NAME)) {
                    paramsToShare.setText(shareTitle + s);
                } else if (platform.getName().equals(QZone.NAME)) {

                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setTitleUrl(s);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setSite(getResources().getString(R.string.app_name));
                    paramsToShare.setImageUrl(imageUrl);
                    paramsToShare.setSiteUrl(s);
                } else if (platform.getName().equals(QQ.NAME)) {
                    paramsToShare.setImageUrl(imageUrl);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setTitleUrl(s);
                } else if (platform.getName().equals(Wechat.NAME)) {
                    paramsToShare.setShareType(WechatMoments.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setImageUrl(imageUrl);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setUrl(s);
                } else if (platform.getName().equals(WechatMoments.NAME)) {
                    paramsToShare.setShareType(WechatMoments.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setUrl(s);
                    paramsToShare.setImageUrl(imageUrl);
                }
            }
        });
        // The share callbacks may arrive off the main thread, so each toast is posted through
        // runOnUiThread.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JToast.show("分享失败");
                    }
                });

            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JToast.show("分享成功");
                    }
                });

            }

            @Override
            public void onCancel(Platform platform, int i) {
                runOnUiThread(new Runnable() {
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
     * Sends operType 2 to remove the video when it is already collected, and 1 to add it
     * otherwise. On success the local flag is flipped with setIsCollect(2) or (1) to match, and
     * the icon and label are swapped, so repeated taps alternate.
     */
    private void videoCollect() {
        if (mVideoDetailBean == null) {
            return;
        }
        String url = "/leji/app/video/videoCollect/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", mId);
        if (mVideoDetailBean != null) {
            if (mVideoDetailBean.isCollection()) {
                map.put("operType", 2);
            } else {
                map.put("operType", 1);
            }
        }
        map.put("userToken", MyApp.getUserToken());
        RetrofitUtils.getApi().videoCollect(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("操作成功");
                        if (mVideoDetailBean.isCollection()) {

                            mVideoDetailBean.setIsCollect(2);
                            Drawable drawable = getDrawable(R.drawable.ic_collection_false);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mIvCollection.setCompoundDrawables(null, drawable, null, null);
                            mIvCollection.setText("收藏");
                        } else {
                            mVideoDetailBean.setIsCollect(1);
                            Drawable drawable = getDrawable(R.drawable.ic_shopping_cart_collection_true);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mIvCollection.setCompoundDrawables(null, drawable, null, null);
                            mIvCollection.setText("已收藏");
                        }

                    }
                });
    }

    /**
     * Requests the watch reward for the loaded video. The returned double is truncated to an int,
     * so 2.7 becomes 2. A dialog appears only for a positive amount, and a null result is caught
     * by the surrounding try.
     */
    private void getAward() {
        String url = "/leji/app/video/watchVideoAward/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", mVideoDetailBean.getVideo().getVideoId());

        RetrofitUtils.getApi().getDoubleResult(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<Double>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<Double> stringResponseBean) throws Throwable {
                        try {
                            int awardNum = stringResponseBean.getData().intValue();
                            Log.i("tag", "getaward:" + awardNum);
                            if (awardNum > 0) {
                                showAwardDialog(awardNum);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Shows the reward amount in a centered popup, 20dp down from centre. The window alpha is
     * dropped to 0.5 while it is open, and the dismiss listener restores 1.0 with the same
     * attributes object.
     */
    private void showAwardDialog(int subBean) {
        final View decorView = getWindow().getDecorView();

        final BasePopupWindow dialog = new BasePopupWindow();
        View view = getLayoutInflater().inflate(R.layout.layout_sub_bean_award2, null, false);
        dialog.setContentView(view);
        dialog.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvSubBean = view.findViewById(R.id.tv_sub_bean);
        Button btnSubmit = view.findViewById(R.id.btn_submit);
        tvSubBean.setText("" + subBean);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha= 0.5f;//设置透明度
        getWindow().setAttributes(attributes);
        dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha= 1.0f;
                getWindow().setAttributes(attributes);
            }
        });
        dialog.setAnimationStyle(R.style.PopStyle_2);
        dialog.showAtLocation(decorView, Gravity.CENTER, 0, Jdp2px.dip2px(this,20));
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onCompletion() {

    }

    /**
     * Logs the error code and pauses playback. Returning true reports the error as handled.
     */
    @Override
    public boolean onError(int errorCode) {
        JLog.e("视频播放失败" + errorCode);
        pausePlay();
        return true;
    }

    @Override
    public void onPrepared(int time) {

    }

    /**
     * Seeks to the position returned by the landscape screen. If that screen reports the "is" flag
     * and no reward was requested yet, the reward is requested here, sharing the once-only guard
     * with isAward.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        long position = data.getLongExtra("videoPosition", 0);
        mVideoView.seekTo(position);
        boolean is = data.getBooleanExtra("is", false);
        if (is&&!hasAward){
            hasAward = true;
            getAward();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    /**
     * Pauses whenever the screen leaves the foreground, so the video does not play in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pausePlay();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Spacing decoration: the first item gets the space above it, and every item gets it below.
     * For example, 1dp at density 3 gives 3px above the first row and 3px under each row.
     */
    private class DividerItem extends RecyclerView.ItemDecoration {
        private int mSpace;

        public DividerItem(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = mSpace;
            }
            outRect.bottom = mSpace;
        }
    }
}
