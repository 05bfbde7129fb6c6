/*
 * Shows one flash-sale product: it loads the activity item by the id passed to launch, then fills
 * a square image banner, prices, body images and a phase countdown, and routes taps to comments,
 * customer-service chat, a store phone call or a pre-order. Control runs from onCreate to getData;
 * the response is kept in mInfo and drawn by fillUI. fillUI then works out the phase from the
 * current time, styles it with setSecState and starts countDown, whose completion moves the phase
 * forward. mInfo, mCountDowmType and mLongTime are shared by these steps and by the click
 * handlers. Both buy buttons end in createOrder, which fetches pre-order details and opens order
 * creation.
 */
package com.android.leji.shop.spread.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.android.common.JLog;
import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.JView;
import com.android.common.JWindows;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MyApp;
import com.android.leji.mall.bean.PreOrderBean;
import com.android.leji.mall.ui.CreateOrderActivity;
import com.android.leji.mall.ui.GoodDetailImgActivity;
import com.android.leji.mall.ui.GoodsCommentActivity;
import com.android.leji.mall.ui.ShoppingCartActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.retrofit.SimpleCallBack;
import com.android.leji.shop.spread.bean.SecGoodInfoBean;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.GlideImageLoader;
import com.android.leji.views.TimerView;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 秒杀商品详情
 */
public class SecKillGoodInfoActivity extends BaseActivity {

    @BindView(R.id.iv_bus_icon)
    ImageView mIvBusIcon;
    @BindView(R.id.tv_bus_name)
    TextView mTvBusName;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.banner_top)
    Banner mBanner;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    @BindView(R.id.tv_sale_num)
    TextView mTvSaleNum;
    @BindView(R.id.tv_post)
    TextView mTvPost;
    @BindView(R.id.tv_ant_amount)
    TextView mTvantValue;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.layout_body)
    LinearLayout mLayoutBody;
    @BindView(R.id.tv_shopping_cart)
    TextView mTvShoppingCart;
    @BindView(R.id.tv_price2)
    TextView mTvPrice2;
    @BindView(R.id.iv_body)
    ImageView mIvBody;
    @BindView(R.id.time_view)
    TimerView mTimeView;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.ll_sec_buy_layout)
    LinearLayout mLlSecBuyLayout;
    @BindView(R.id.tv_price1)
    TextView mTvPrice1;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.rl_sec_kill_bg)
    RelativeLayout mRlSecKillBg;
    @BindView(R.id.tv_state_desc)
    TextView mTvStateDesc;
    @BindView(R.id.tv_sec_price1)
    TextView mTvSecPrice1;
    @BindView(R.id.tv_sec_buy)
    TextView mTvSecBuy;
    @BindView(R.id.tv_sec_price2)
    TextView mTvSecPrice2;

    /**
     * Server response for this item; it stays null until getData succeeds, and the click handlers
     * check it before doing anything.
     */
    private SecGoodInfoBean mInfo;
    /**
     * Badge drawn on the shopping-cart button showing the cart item count.
     */
    private Badge mBindTarget;

    /**
     * 活动商品id
     */
    private long mId;


    /**
     * 活动结束时间
     */
    private long mEndTime;

    /**
     * 活动开始时间
     */
    private long mBeginTime;

    /**
     * 倒计时阶段：0 预热阶段，1 活动阶段，2 已结束
     */
    private int mCountDowmType;
    /**
     * Whole seconds left in the current phase; countDown counts down from it, and it stays 0 once
     * the activity has ended.
     */
    private long mLongTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_sec_kill_good_info);
        initToolBar("");
        // The key matches the one written by launch; a missing extra gives id 0, which is still
        // sent to the server as is.
        mId = getIntent().getLongExtra("id", 0);
        // Views and listeners are set up before the request so that fillUI finds the banner and
        // badge ready when data arrives.
        initView();
        initEvent();
        getData();
    }

    private void initView() {
        // Sets the banner height to the screen width, so the banner is square whatever the device
        // width.
        int width = JWindows.getDisplayMetrics(mContext).widthPixels;
        ViewGroup.LayoutParams params = mBanner.getLayoutParams();
        params.height = width;
        mBanner.setLayoutParams(params);

        mBindTarget = new QBadgeView(mContext).bindTarget(mTvShoppingCart);
        mBindTarget.setBadgeTextSize(10, true);
        mBindTarget.setBadgePadding(2, true);
        mBindTarget.setShowShadow(false);
        mBindTarget.setBadgeGravity(Gravity.END | Gravity.TOP);
        // The count is read once here and does not change while this screen stays open.
        mBindTarget.setBadgeNumber(MyApp.getShoppingCartCount());
    }

    private void initEvent() {
        mTvShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShoppingCartActivity.launch(mContext);
            }
        });
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Taps before the data has loaded are ignored, because the image list comes from
                // mInfo.
                if (mInfo != null) {
                    ArrayList<String> imageList = (ArrayList<String>) mInfo.getSecGoodsInfo().getGoodsImageList();
                    // Passes the tapped index so the full-screen gallery opens on the same
                    // picture.
                    GoodDetailImgActivity.launch(mContext, imageList, mInfo.getSecGoodsInfo().getGoodsName(), position);
                }
            }
        });
    }

    private void getData() {
        // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so a late
        // response does not reach fillUI.
        RetrofitUtils.getApi().getSecGoodInfo(mId, MyApp.getUserToken()).compose(RxUtil.io())
                .compose(this.<ResponseBean<SecGoodInfoBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<SecGoodInfoBean>>() {
                    @Override
                    public void onNextResponse(ResponseBean<SecGoodInfoBean> response) throws Throwable {
                        // The data is stored before fillUI runs, because fillUI and every later
                        // click read it from mInfo.
                        mInfo = response.getData();
                        fillUI();
                    }
                });
    }

    private void fillUI() {
        SecGoodInfoBean.SecGoodsInfo goodsInfo = mInfo.getSecGoodsInfo();
        // Without the goods block there is nothing to show, so the page stays empty and mInfo
        // keeps a response that has no goods info.
        if (goodsInfo == null) {
            JToast.show("网络异常");
            return;
        }
        mTvTitle.setText(mInfo.getSecGoodsInfo().getGoodsName());

        // Copying into a new list gives the banner an empty list, not null, when the server sends
        // no images.
        List<String> imgs = new ArrayList<>();
        if (goodsInfo.getGoodsImageList() != null && goodsInfo.getGoodsImageList().size() > 0) {
            imgs.addAll(goodsInfo.getGoodsImageList());
        }
        mBanner.setImages(imgs)
                .setImageLoader(new GlideImageLoader())
                .setBannerStyle(1)
                .setIndicatorGravity(6)
                .setDelayTime(5000)
                .start();

        mTvName.setText(goodsInfo.getGoodsName());

        mTvDesc.setText(goodsInfo.getGoodsDesc());

        mTvSecPrice1.setText("" + goodsInfo.getPrice());
        // The original goods price is shown with a strike-through next to the flash-sale price;
        // setFlags replaces the paint flags, so anti-alias is set again together with
        // strike-through.
        mTvPrice1.setText("￥" + goodsInfo.getGoodsPrice());
        mTvPrice1.getPaint().setAntiAlias(true);
        mTvPrice1.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        mTvPrice2.setText("￥" + goodsInfo.getGoodsPrice());
        mTvSecPrice2.setText("￥" + goodsInfo.getPrice());

        // The ant value is shown only to non-members, and only when it is non-zero.
        if (GlobalMember.getInstance().getUserBean().isMember()) {
            JView.gone(mTvantValue);
        } else {
            if (goodsInfo.getGoodsAntValue() == 0) {
                JView.gone(mTvantValue);
            } else {
                JView.visible(mTvantValue);
                mTvantValue.setText(AmountUtil.getIntValue(goodsInfo.getGoodsAntValue()));
            }
        }

        mTvPost.setText("快递:" + goodsInfo.getGoodsFreight());
        mTvSaleNum.setText("销量:" + goodsInfo.getGoodsSaleNum());
        mTvComment.setText("用户评价(" + goodsInfo.getGoodsEvaluateNum() + ")");

        // Body images are added below the details in list order.
        setBody(goodsInfo.getGoodsBodyList());

        // Moves focus to the banner after the body images have been added.
        mBanner.setFocusable(true);
        mBanner.setFocusableInTouchMode(true);
        mBanner.requestFocus();

        // Reset so an ended activity counts down from 0, giving one final tick and no phase
        // change.
        mLongTime = 0;
        long millis = System.currentTimeMillis();
        mBeginTime = mInfo.getSecGoodsInfo().getBeginTime();
        mEndTime = mInfo.getSecGoodsInfo().getEndTime();
        // Milliseconds until the start; it is negative once the start time has passed.
        long val = mBeginTime - millis;
        // Server state 3 marks the activity as ended whatever the clock says.
        if (goodsInfo.getState() != 3) {
            // Warm-up needs more than one second to go. If the start is 90,500 ms away, the phase
            // is 0 and mLongTime is 90; if it is 800 ms away, this branch is skipped and the
            // active branch counts to the end time instead.
            if (millis < mBeginTime && val > 1000) {
                //活动预热阶段
                mCountDowmType = 0;
                mLongTime = val / 1000;
            } else if (millis < mEndTime) {
                //活动中阶段
                mCountDowmType = 1;
                // Remaining time is measured from now, so a page opened midway shows only what is
                // left.
                mLongTime = (mEndTime - millis) / 1000;
            } else {
                //活动结束
                mCountDowmType = 2;
            }
        } else {
            mCountDowmType = 2;
        }
        // The phase is styled before the ticker starts, so the first tick is drawn in the right
        // colors.
        setSecState();
        countDown();
    }

    private void setSecState() {
        // The ended case styles the page like the active phase but swaps the texts, and also
        // overwrites the flash-sale price with a late notice.
        switch (mCountDowmType) {
            case 0://热身阶段
                mRlSecKillBg.setBackgroundColor(getColor(R.color.sec_kill_before));
                mLlSecBuyLayout.setBackgroundColor(Color.parseColor("#ff999999"));
                mTimeView.setNumberColor(getColor(R.color.sec_kill_before));
                mTvStateDesc.setText("距离开始还有");
                mTvSecBuy.setText("活动未开始");
                break;
            case 1://活动中阶段
                mRlSecKillBg.setBackgroundColor(getColor(R.color.sec_kill_doing));
                mLlSecBuyLayout.setBackgroundColor(Color.parseColor("#ffff4341"));
                mTimeView.setNumberColor(getColor(R.color.sec_kill_doing));
                mTvStateDesc.setText("距离结束仅剩");
                mTvSecBuy.setText("秒杀抢购");
                break;
            case 2://结束阶段
                mRlSecKillBg.setBackgroundColor(getColor(R.color.sec_kill_doing));
                mLlSecBuyLayout.setBackgroundColor(Color.parseColor("#ffff4341"));
                mTimeView.setNumberColor(getColor(R.color.sec_kill_doing));
                mTvStateDesc.setText("活动已结束");
                mTvSecPrice2.setText("您来晚了");
                mTvSecBuy.setText("活动已结束");
                break;
        }
    }

    private void setBody(List<String> bodyList) {
        // A missing list leaves the body area empty.
        if (bodyList == null) return;
        for (String imageUrl : bodyList) {
            // Each image gets its own inflated row so that Glide can load into that row's
            // ImageView.
            View view = getLayoutInflater().inflate(R.layout.listview_item_image, null, false);
            ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            Glide.with(mContext).load(imageUrl).into(ivIcon);
            mLayoutBody.addView(view);
        }
    }

    //开始倒计时
    public void countDown() {
        // Emits 0,1,2,… once a second, starting at once, and take keeps mLongTime+1 of them. With
        // mLongTime 3 the timer shows 3, 2, 1, 0 and then completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(mLongTime + 1)
                .compose(RxUtil.<Long>io())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Turns the tick index into seconds remaining.
                        return mLongTime - aLong;
                    }
                })
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleCallBack<Long>() {
                    @Override
                    public void onNext(Long val) {
                        super.onNext(val);
                        // Each value is whole seconds left, handed to the timer view.
                        mTimeView.setTime(val);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // When the warm-up count reaches zero, the phase changes to active, its
                        // length is set, the styling is redone and a new countdown starts.
                        if (mCountDowmType == 0) {
                            mCountDowmType = 1;
                            // Uses the scheduled length, end minus begin, not the time left from
                            // now. A window from 0 to 1,800,000 ms gives 1800 seconds.
                            mLongTime = (mEndTime - mBeginTime) / 1000;
                            setSecState();
                            countDown();
                        } else if (mCountDowmType == 1) {
                            // At the end of the active countdown the page only changes to the
                            // ended state; no further timer is started.
                            mCountDowmType = 2;
                            setSecState();
                        }
                    }

                });
    }

    /**
     * One handler for all listed views, dispatched on the view id.
     */
    @OnClick({R.id.layout_back, R.id.layout_comment, R.id.tv_bus_contact
            , R.id.ll_buy_layout, R.id.ll_sec_buy_layout, R.id.tv_recommend})
    public void onViewClicked(View view) {
        // Every action needs the loaded data, so taps before the response only log a message.
        if (mInfo == null) {
            JLog.e("网络异常，请退出后重新进入本页面");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_recommend:
                comment();
                break;
            case R.id.layout_comment:
                // With zero reviews, a toast is shown instead of opening an empty comment list.
                if (mInfo.getSecGoodsInfo().getGoodsEvaluateNum() == 0) {
                    JToast.show("暂时还没有评论哦");
                    return;
                }
                GoodsCommentActivity.launch(this, "" + mInfo.getSecGoodsInfo().getGoodsId());
                break;
            case R.id.tv_bus_contact:
                // Asks for confirmation and shows the store's phone number before placing the
                // call.
                new AlertDialog.Builder(mContext)
                        .setMessage("确定联系客服吗？" + mInfo.getStoreInfo().getPhone())
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // ACTION_CALL dials at once; any exception while building or
                                    // starting the intent is caught and reported as a bad number.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mInfo.getStoreInfo().getPhone()));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    JToast.show("手机号码异常");
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            // The normal buy button passes 0, so createOrder sends no flash-sale id and the item
            // is ordered at the regular price.
            case R.id.ll_buy_layout:
                createOrder(0);
                break;
            case R.id.ll_sec_buy_layout:
                // The flash-sale button works only in the active phase; warm-up and ended each
                // show their own toast.
                if (mCountDowmType == 2) {
                    JToast.show("秒杀活动已结束");
                    return;
                }
                if (mCountDowmType == 0) {
                    JToast.show("秒杀活动未开始");
                    return;
                }
                // Passes the activity item id, so the order uses the flash-sale price.
                createOrder(mInfo.getSecGoodsInfo().getId());
                break;
        }
    }

    private void comment() {
        // The chat needs the store's IM user id; a blank one stops here with a toast.
        if (mInfo == null || mInfo.getSecGoodsInfo() == null || JString.isBlank(mInfo.getStoreInfo().getImUserId())) {
            JToast.show("店铺客服获取失败，请重新进入该页面或联系管理员");
            return;
        }
        String target = mInfo.getStoreInfo().getImUserId();
        // This one account is opened as a customer-service contact, not as a normal single chat.
        if (TextUtils.equals(target, "乐迹管家")) {
            EServiceContact eServiceContact = new EServiceContact(target, 0);
            // 打开客服聊天界面
            Intent intent = MyApp.mIMKit.getChattingActivityIntent(eServiceContact);
            startActivity(intent);
        } else if (TextUtils.isEmpty(target)) {
            JToast.show("暂时无法联系该客服");
        } else if (TextUtils.equals(target, GlobalMember.getInstance().getUserBean().getImUserId())) {
            JToast.show("您不能自己联系自己");
        } else {
            String targetId = target;
            String appkey = "YOUR_IM_APPKEY";
            //开启单聊
            Intent intent = MyApp.mIMKit.getChattingActivityIntent(targetId, appkey);
            startActivity(intent);
        }
    }

    private void createOrder(long secId) {
        // A loading state is shown before the request; onFinishResponse ends it, whatever the
        // result.
        preLoad();
        String url = "/leji/app/shoppingcart/getPreOrderDetail/v100";
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> detail = new HashMap<>();
        detail.put("goodsId", mInfo.getSecGoodsInfo().getGoodsId());
        detail.put("skuId", mInfo.getSecGoodsInfo().getGoodsSkuId());
        detail.put("storeId", mInfo.getStoreInfo().getId());
        // The quantity is fixed at one unit of the item's single SKU.
        detail.put("num", 1);
        // secId 0 means a regular purchase, so the key is left out of the detail map.
        if (secId != 0) {
            detail.put("secKillId", secId);
        }
        // The body holds a details array with one entry for this item.
        params.put("details", new Map[]{detail});
        RetrofitUtils.getApi().preOrder(url, RetrofitUtils.getBody(params)).compose(RxUtil.io())
                .compose(this.<ResponseBean<PreOrderBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<PreOrderBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<PreOrderBean> response) throws Throwable {
                        // The returned pre-order data is handed straight to the order-creation
                        // screen.
                        CreateOrderActivity.launch(mContext, response.getData());
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        // Runs after the response completes and clears the loading state set by
                        // preLoad.
                        postLoad();
                    }
                });
    }

    /**
     * Entry point for other screens; the id is read back in onCreate under the same key.
     */
    public static void launch(Context context, long id) {
        Intent intent = new Intent(context, SecKillGoodInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
