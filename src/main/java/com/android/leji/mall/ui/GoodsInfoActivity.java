/*
 * Shows one product's detail page. It takes the product id from the launching intent, or from the
 * "id" query parameter of a link URI, sends a signed-out user to login, and otherwise loads store
 * and goods data in a single request. That response fills mStoreInfo and mGoodsInfo, which the
 * share, favorite, cart, buy and contact actions all read; those actions show a data error or do
 * nothing until the load succeeds. Buying and adding to the cart both go through a bottom popup
 * where a SKU and a quantity are picked. Every request runs through RxUtil.io() and is bound to
 * the DESTROY event, so its callbacks end when the activity is destroyed.
 */
package com.android.leji.mall.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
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

import com.alibaba.mobileim.conversation.EServiceContact;
import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.JView;
import com.android.common.RxBus;
import com.android.common.widget.BasePopupWindow;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MainActivity;
import com.android.leji.app.MyApp;
import com.android.leji.mall.adapter.SpecTagAdapter;
import com.android.leji.mall.bean.GoodsInfoBean;
import com.android.leji.mall.bean.PreOrderBean;
import com.android.leji.mall.bean.ShoppingCartNumBean;
import com.android.leji.mall.bean.SpecBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.ui.LoginActivity;
import com.android.leji.mine.ui.LoginForeActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.android.leji.utils.GlideImageLoader;
import com.android.leji.utils.ToastComment;
import com.bumptech.glide.Glide;
import com.fyales.tagcloud.library.TagCloudLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * @ClassName GoodsInfoActivity
 * @Description (商品详情)
 */
public class GoodsInfoActivity extends BaseActivity {
    /**
     * Intent extra key under which the launch methods store the product id. onCreate reads it
     * back, but a link URI's "id" query parameter replaces it.
     */
    private static final String EXTRA_STR_ID = "id";
    /**
     * Product id sent to the server. The value "-1" selects the video ad goods endpoint, sends no
     * goodsId, and keeps the reward section hidden.
     */
    private String mId;
    @BindView(R.id.banner_top)
    Banner mBannerTop;
    /**
     * Badge drawn over the cart label. onCreate and onResume set it from
     * MyApp.getShoppingCartCount(); addShoppingCart raises it locally after a successful add.
     */
    private Badge mBindTarget;
    @BindView(R.id.tv_shopping_cart)
    TextView mTvShoppingCart;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_post_area)
    TextView mTvPostArea;
    @BindView(R.id.tv_sale_num)
    TextView mTvSaleNum;
    @BindView(R.id.tv_post)
    TextView mTvPost;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;
    @BindView(R.id.tv_title)
    TextView mTvTitle;//标题
    @BindView(R.id.tv_comment)
    TextView mTvComment;//评论
    @BindView(R.id.layout_body)
    LinearLayout mLayoutBody;//图文详情
    @BindView(R.id.tv_ant_amount)
    TextView mTvantValue;//蚁分值;
    @BindView(R.id.rl_share_layout)
    RelativeLayout mShareLayout;//推荐有赏布局;
    @BindView(R.id.share_price_layout)
    LinearLayout mSharePriceLayout;//推荐有赏具体内容;
    @BindView(R.id.iv_arr)
    ImageView mIvArr;//点击有赏上下箭头
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    @BindView(R.id.iv_bus_icon)
    ImageView mIvBusIcon;//商家图标
    @BindView(R.id.tv_bus_name)
    TextView mTvBusName;//商家名称;

    @BindView(R.id.tv_first_price)
    TextView mTvFirstPrice;//吉上赚;
    @BindView(R.id.tv_next_price)
    TextView mTvNextPrice;//吉推赚;
    @BindView(R.id.tv_third_price)
    TextView mTvThirdPrice;//吉聚赚;
    @BindView(R.id.layout_first)
    LinearLayout layout_first;
    @BindView(R.id.layout_next)
    LinearLayout layout_next;
    @BindView(R.id.layout_third)
    LinearLayout layout_third;
    /**
     * Store data from the last successful load. It stays null until then, and the click handlers
     * check it before use.
     */
    private GoodsInfoBean.StoreInfo mStoreInfo;
    /**
     * Goods data from the last successful load. collection() also flips its favorite flag, so the
     * label follows what this object holds.
     */
    private GoodsInfoBean.GoodsInfo mGoodsInfo;
    /**
     * Starts as the "isMall" extra (0 if absent) and is forced to 2 for link launches. Any
     * non-zero value adds a pageType parameter to the request; 2 also makes a failed load leave
     * for the main screen.
     */
    private int mPageType;
    /**
     * Link URI that started the activity, or null for a normal launch.
     */
    private Uri mData;
    /**
     * Read from the "isJoin" extra on the signed-in path only. When true, buy and add-to-cart show
     * a toast and never open the spec popup.
     */
    private boolean mIsJoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_goods_info);
        // The badge is bound before the first count is set, so the cart label shows the app-wide
        // cart count as soon as the page opens, before any request finishes.
        mBindTarget = new QBadgeView(mContext).bindTarget(mTvShoppingCart);
        mBindTarget.setBadgeTextSize(10, true);
        mBindTarget.setBadgePadding(2, true);
        mBindTarget.setShowShadow(false);
        mBindTarget.setBadgeGravity(Gravity.END | Gravity.TOP);
        mBindTarget.setBadgeNumber(MyApp.getShoppingCartCount());
        //打开购物车
        mTvShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShoppingCartActivity.launch(mContext);
            }
        });
        // Opens the full-size image viewer at the tapped banner position. Taps before the goods
        // data arrives are ignored because mGoodsInfo is still null.
        mBannerTop.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (mGoodsInfo != null) {
                    //查看大图数据
                    ArrayList<String> imageList = (ArrayList<String>) mGoodsInfo.getImageList();
                    GoodDetailImgActivity.launch(mContext, imageList, mGoodsInfo.getName(), position);
                }
            }
        });
        // Turns the right title text into the share button; its click is handled by onViewClicked
        // under tv_right.
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_goods_info_share, 0, 0, 0);
        JView.visible(mTvRight);
        // The id is resolved in a fixed order: the extra first, then the link URI overrides it. A
        // link carrying ?id=123 therefore loads goods 123 with page type 2, whatever "isMall"
        // extra was passed.
        mId = getIntent().getStringExtra(EXTRA_STR_ID);
        mPageType = getIntent().getIntExtra("isMall", 0);
        mData = getIntent().getData();
        if (mData != null) {
            mId = mData.getQueryParameter("id");
            mPageType = 2;
        }
        // Hides the reward section at once for the video ad id, before any data arrives;
        // setGoodsInfo hides it again after loading.
        if (TextUtils.equals(mId, "-1")) {
            mShareLayout.setVisibility(View.GONE);
        }
        // Without login, LoginActivity gets the id and the value 2, and this activity finishes
        // without making a request, so the goods and store fields stay null.
        if (!GlobalMember.getInstance().isLogin()) {//没登录
            LoginActivity.launch(mContext, mId, 2);//进行登录跳转，
            finish();
        } else {
            mIsJoin = getIntent().getBooleanExtra("isJoin", false);
            mTvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The only place the detail request starts; a signed-out user never reaches it.
            getGoodsInfo(mId);
        }
    }

    //重写返回操作相关事宜
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击返回时的区别对待
     */
    private void keyBack() {
        MyApp application = (MyApp) getApplication();
        //true代表在主页，false代表不在主页
        if (application.getMainStatus()) {
            finish();
        } else {
            MainActivity.launchTop(mContext);
        }
    }

    /**
     * 调团购商品详情和商城商品详情
     */
    private void getGoodsInfo(String id) {
        String url;
        if (!TextUtils.equals(id, "-1")) {
            url = "/leji/app/goods/getGoodsDetail/v100";
        } else {//视频广告商品详情
            url = "/leji/app/goods/getVideoAdGoodsDetail/v100";
        }
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.equals(id, "-1")) {
            params.put("goodsId", id);
            if (mPageType != 0) {
                params.put("pageType", "goodsDetail");
            }
        }
        RetrofitUtils.getApi().getGoodsInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<GoodsInfoBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<GoodsInfoBean> goodsInfo) throws Throwable {
                        // Store info is applied first so the store logo and name fill in alongside
                        // the goods views.
                        mStoreInfo = goodsInfo.getData().getStoreInfo();
                        setStoreInfo(mStoreInfo);
                        // mGoodsInfo must be assigned before setGoodsInfo runs, because that
                        // method reads the field (its type) as well as its argument.
                        mGoodsInfo = goodsInfo.getData().getGoodsInfo();

                        setGoodsInfo(mGoodsInfo);
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        // Only link launches (page type 2) leave on failure. If the main screen is
                        // active, 0 is posted on RxBus and MainActivity is launched; otherwise
                        // launchTop is used. Other launches stay on the unfilled page.
                        super.onErrorResponse(throwable);
                        //商品接口调取失败后也就是没有商品时回到首页
                        //true代表在主页，false代表不在主页
                        if (mPageType == 2) {
                            MyApp application = (MyApp) getApplication();
                            if (application.getMainStatus()) {
                                RxBus.getDefault().post(0);
                                MainActivity.launch(mContext);
                            } else {
                                MainActivity.launchTop(mContext);
                            }
                        }
                    }
                });
    }

    /**
     * Fills every goods view from one response; a null argument leaves the page as it is.
     */
    private void setGoodsInfo(GoodsInfoBean.GoodsInfo goodsInfo) {
        if (goodsInfo != null) {
            mTvTitle.setText(goodsInfo.getName());
            // Banner height is set to the screen width, so the banner is as tall as it is wide.
            ViewGroup.LayoutParams params = mBannerTop.getLayoutParams();
            params.height = MyApp.getScreenWidth();
            mBannerTop.setLayoutParams(params);
            // Uses the image list when it has entries; a null or empty list falls back to a
            // one-item list holding the main image, started with the same banner settings.
            if (goodsInfo.getImageList() != null && goodsInfo.getImageList().size() > 0) {
                mBannerTop.setImages(goodsInfo.getImageList())
                        .setImageLoader(new GlideImageLoader())
                        .setBannerStyle(1)
                        .setIndicatorGravity(6)
                        .setDelayTime(5000)
                        .start();
            } else {
                List<String> imgs = new ArrayList<>();
                imgs.add(goodsInfo.getImage());
                mBannerTop.setImages(imgs)
                        .setImageLoader(new GlideImageLoader())
                        .setBannerStyle(1)
                        .setIndicatorGravity(6)
                        .setDelayTime(5000)
                        .start();
            }
            mTvName.setText(goodsInfo.getName());
            mTvDesc.setText(goodsInfo.getDesc());
            // Price text is the rmb_str resource formatted with AmountUtil.getIntValue of the
            // amount; the spec popup formats prices the same way.
            mTvAmount.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getIntValue(goodsInfo.getAmount())));

            //蚁分值数量;
            if (GlobalMember.getInstance().getUserBean().isMember()) {//如果是会员无蚁分值
                JView.gone(mTvantValue);
            } else {
                if (goodsInfo.getAntValue() == 0) {//无蚁分值时隐藏
                    JView.gone(mTvantValue);
                } else {
                    JView.visible(mTvantValue);
                    mTvantValue.setText(AmountUtil.getIntValue(goodsInfo.getAntValue()));
                }
            }
            //收藏，true或false（是否收藏）
            if (goodsInfo.isFavorite()) {
                mTvCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shopping_cart_collection_true, 0, 0);
                mTvCollection.setText("已收藏");
            } else {
                mTvCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shopping_cart_collection_false, 0, 0);
                mTvCollection.setText("收藏");
            }
            mTvPost.setText("快递:" + goodsInfo.getFreight());
            mTvSaleNum.setText("销量:" + goodsInfo.getSaleNum());
            mTvPostArea.setText(goodsInfo.getCityName());

            // The reward section is hidden for the video ad id, for members, and for goods of type
            // 5. Otherwise it is shown with three prices, then trimmed by grade: grade 2 hides the
            // first row, grade 4 hides the first two, and grade 5 hides the whole section. For
            // example, a non-member with grade 4 viewing type 1 goods sees only the third price.
            if (TextUtils.equals(mId, "-1")) {
                mShareLayout.setVisibility(View.GONE);
            } else if (GlobalMember.getInstance().getUserBean().isMember() || mGoodsInfo.getType() == 5) {//如果是会员没有吉上赚，吉聚赚，吉推广
                mShareLayout.setVisibility(View.GONE);
            } else {
                mShareLayout.setVisibility(View.VISIBLE);
                int gradeId = GlobalMember.getInstance().getUserBean().getGradeId();
                mTvFirstPrice.setText(AmountUtil.getIntValue(goodsInfo.getMasterPrice()));
                mTvNextPrice.setText(AmountUtil.getIntValue(goodsInfo.getTutorPrice()));
                mTvThirdPrice.setText(AmountUtil.getIntValue(goodsInfo.getChildShopPrice()));
                switch (gradeId) {//按等级隐藏对应的推荐有赏项
                    case 2://无吉上赚
                        layout_first.setVisibility(View.GONE);
                        break;
                    case 4://无吉上赚吉推赚
                        layout_first.setVisibility(View.GONE);
                        layout_next.setVisibility(View.GONE);
                        break;
                    case 5://无推荐有赏
                        mShareLayout.setVisibility(View.GONE);
                        break;
                }
            }
            // Comment count shown in the label; onViewClicked reads the same count to decide
            // whether to open the comment list.
            mTvComment.setText("用户评价(" + goodsInfo.getCommentNum() + ")");
            // Body images are appended below the summary.
            setBody(goodsInfo.getBodyList());
            mBannerTop.setFocusable(true);
            mBannerTop.setFocusableInTouchMode(true);
            mBannerTop.requestFocus();
        }
    }

    //设置图文详情
    private void setBody(List<String> bodyList) {
        if (bodyList != null) {
            for (String imageUrl : bodyList) {
                View view = getLayoutInflater().inflate(R.layout.listview_item_image, null, false);
                ImageView ivIcon = view.findViewById(R.id.iv_icon);
                Glide.with(mContext).load(imageUrl).into(ivIcon);
                mLayoutBody.addView(view);
            }
        }
    }

    /**
     * Shows the store logo and name; a null store leaves both views unchanged.
     */
    private void setStoreInfo(GoodsInfoBean.StoreInfo storeInfo) {
        if (storeInfo != null) {
            Glide.with(mContext).load(storeInfo.getLogo()).into(mIvBusIcon);
            mTvBusName.setText(storeInfo.getStoreName());
        }
    }

    /**
     * Launch with only an id: page type defaults to 0 and isJoin to false, so no pageType
     * parameter is sent and buying is allowed.
     */
    public static void launch(Context from, String id) {
        Intent intent = new Intent(from, GoodsInfoActivity.class);
        intent.putExtra(EXTRA_STR_ID, id);
        from.startActivity(intent);
    }

    /**
     * Launch with an explicit page type; any non-zero value makes getGoodsInfo send pageType
     * "goodsDetail".
     */
    public static void launch(Context from, String id, int isMall) {
        Intent intent = new Intent(from, GoodsInfoActivity.class);
        intent.putExtra(EXTRA_STR_ID, id);
        intent.putExtra("isMall", isMall);
        from.startActivity(intent);
    }

    /**
     * Launch that can block purchases: isJoin true makes buy and add-to-cart show a toast instead
     * of the spec popup.
     */
    public static void launch(Context context, String goodsId, boolean isJoin) {
        Intent intent = new Intent(context, GoodsInfoActivity.class);
        intent.putExtra(EXTRA_STR_ID, goodsId);
        intent.putExtra("isJoin", isJoin);
        context.startActivity(intent);
    }

    /**
     * Checks login first. A signed-out tap opens LoginActivity without an id and this page stays
     * open; the other click handler sends signed-out users to LoginForeActivity instead.
     */
    @OnClick({R.id.tv_right, R.id.tv_buy, R.id.rl_share_layout, R.id.layout_comment, R.id.tv_bus_go, R.id.tv_bus_contact})
    public void onViewClicked(View view) {
        if (!GlobalMember.getInstance().isLogin()) {
            LoginActivity.launch(mContext);
        } else {
            switch (view.getId()) {
                case R.id.tv_right://分享
                    // Sharing needs a non-empty store id and goods id, because showShare builds
                    // the share link from both.
                    if (mStoreInfo == null || JString.isEmpty(mStoreInfo.getStoreId()) || mGoodsInfo == null ||
                            JString.isEmpty(mGoodsInfo.getId())) {
                        JToast.show("数据异常");
                        return;
                    }
                    showShare();
                    break;
                case R.id.tv_buy:
                    if (mIsJoin) {
                        JToast.show("该商品还没有加入店铺，不能购买");
                        return;
                    }
                    // Type 2 makes the popup's submit create a pre-order instead of adding to the
                    // cart.
                    showSpecDialog(2);
                    break;
                case R.id.rl_share_layout://展开或收起推荐有赏
                    // Toggles the reward details. The arrow reads the visibility after it has been
                    // changed, so it points down when the details are expanded and right when they
                    // are collapsed.
                    mSharePriceLayout.setVisibility(mSharePriceLayout.getVisibility() == View.VISIBLE ?
                            View.GONE : View.VISIBLE);
                    mIvArr.setImageResource(mSharePriceLayout.getVisibility() == View.VISIBLE ?
                            R.drawable.ic_arr_down2 : R.drawable.ic_arr_right);
                    break;
                case R.id.layout_comment:
                    if (mGoodsInfo == null) {
                        JToast.show("数据异常");
                        return;
                    }
                    // With zero comments a toast is shown instead of opening an empty comment
                    // list.
                    if (mGoodsInfo.getCommentNum() == 0) {
                        JToast.show("暂时还没有评论哦");
                        return;
                    }
                    GoodsCommentActivity.launch(GoodsInfoActivity.this, mGoodsInfo.getId());
                    break;
                case R.id.tv_bus_go:
                    // The store button only finishes this page and returns to whatever screen
                    // launched it.
                    finish();
                    break;
                case R.id.tv_bus_contact:
                    if (mStoreInfo == null) {
                        JToast.show("数据异常");
                        return;
                    }
                    // Asks for confirmation before placing a call to the store phone. Any
                    // exception from starting the ACTION_CALL intent, such as a missing call
                    // permission or a bad number, is caught and shown as a phone number error.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("确定联系客服吗？" + mStoreInfo.getPhone())
                            .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    //调用拨打电话意图
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mStoreInfo.getPhone()));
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
            }
        }
    }


    /**
     * 联系店铺客服(跳转到客服页面)
     */
    private void comment() {
        if (mStoreInfo == null || mStoreInfo.getImUserId() == null) {
            JToast.show("店铺客服获取失败，请重新进入该页面或联系管理员");
            return;
        }
        UserBean userBean = GlobalMember.getInstance().getUserBean();
        if (MyApp.mIMKit == null) {
            JToast.show("客服初始化失败，请重新登录");
        } else {
            if (TextUtils.isEmpty(userBean.getStoreId())) {
                String target = mStoreInfo.getImUserId();
                if (TextUtils.equals(target, "乐迹管家")) {
                    EServiceContact contact = new EServiceContact(target, 0);
                    Intent intent = MyApp.mIMKit.getChattingActivityIntent(contact);
                    startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(target)) {
                        JToast.show("暂时无法联系该客服");
                    } else if (TextUtils.equals(target, GlobalMember.getInstance().getUserBean().getImUserId())) {
                        JToast.show("您不能自己联系自己");
                    } else {
                        // The target id and this app key together build the chat intent for
                        // ordinary IM users.
                        String appkey = "YOUR_IM_APP_KEY";
                        Intent intent = MyApp.mIMKit.getChattingActivityIntent(target, appkey);
                        startActivity(intent);
                    }
                }
            } else {
                // For users who have a store, the contact is taken from the goods data, not the
                // store data.
                String target = mGoodsInfo.getOwnerImUserId();
                if (TextUtils.equals(target, "乐迹管家")) {
                    EServiceContact contact = new EServiceContact(target, 0);
                    Intent intent = MyApp.mIMKit.getChattingActivityIntent(contact);
                    startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(target)) {
                        JToast.show("暂时无法联系该客服");
                    } else {
                        String appkey = "YOUR_IM_APP_KEY";
                        Intent intent = MyApp.mIMKit.getChattingActivityIntent(target, appkey);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * 商品分享
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        //shareTitle为分享标题
        String shareTitle = mGoodsInfo.getName();
        //subTitle分享的文字
        String subTitle = mGoodsInfo.getDesc();
        //图片分享
        String imageUrl = mGoodsInfo.getImage();
        //内容的复合链接
        String shareUrl = "http://api.shop.example//leji/app/share/product_detail.html"
                + "?shareCode=" + GlobalMember.getInstance().getUserBean().getShareCode()
                + "&storeId=" + mStoreInfo.getStoreId() + "&goodsId=" + mGoodsInfo.getId();
        // The title, text, image and link locals are captured by this anonymous callback, so they
        // must not be reassigned after they are set.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                //判断是否是SinaWeibo
                //新浪微博share制作
                if (platform.getName().equals(SinaWeibo.NAME)) {
                    paramsToShare.setText(shareTitle + shareUrl);
                }// 判断是否是QZone
                //QQ空间分享制作
                else if (platform.getName().equals(QZone.NAME)) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setImageUrl(imageUrl);
                    paramsToShare.setSite(getResources().getString(R.string.app_name));
                    paramsToShare.setSiteUrl(shareUrl);
                }// 判断是否是QQ
                //QQ分享制作
                else if (platform.getName().equals(QQ.NAME)) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setImageUrl(imageUrl);
                }// 判断是否是Wechat
                //微信分享制作
                else if (platform.getName().equals(Wechat.NAME)) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setImageUrl(imageUrl);
                }// 判断是否是WechatMoments
                //朋友圈分享制作
                else if (platform.getName().equals(WechatMoments.NAME)) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setImageUrl(imageUrl);
                }
            }
        });

        //执行分享结果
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
     * Login-gated handler for chat, favorite and add-to-cart. tv_recommend opens the store chat
     * through comment(), and add-to-cart is blocked when mIsJoin is set.
     */
    @OnClick({R.id.tv_recommend, R.id.tv_collection, R.id.tv_add_shopping_cart})
    public void onClicked(View view) {
        if (!GlobalMember.getInstance().isLogin()) {
            LoginForeActivity.launch(mContext);
        } else {
            switch (view.getId()) {
                case R.id.tv_recommend:
                    comment();
                    break;
                case R.id.tv_collection:
                    collection();
                    break;
                case R.id.tv_add_shopping_cart:
                    if (mIsJoin) {
                        JToast.show("该商品还没有加入店铺，不能购买");
                        return;
                    }
                    // Type 1 makes the popup's submit add to the cart.
                    showSpecDialog(1);
                    break;
            }
        }
    }

    private void cancelCollection() {
    }

    /**
     * 收藏商品
     */
    private void collection() {
        if (mGoodsInfo == null || mStoreInfo == null) {
            JToast.show("数据异常");
            return;
        }
        preLoad();
        String url = "/leji/app/goodsFavorite/joinGoodsFavorite/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", mGoodsInfo.getId());
        params.put("storeId", mStoreInfo.getStoreId());
        RetrofitUtils.getApi().goodsCollect(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show(stringResponseBean.getMessage());
                        if (mGoodsInfo.isFavorite()) {
                            mTvCollection.setText("收藏");
                            mGoodsInfo.setHasFavorite(0);
                            mTvCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shopping_cart_collection_false, 0, 0);
                        } else {
                            mTvCollection.setText("已收藏");
                            mGoodsInfo.setHasFavorite(1);
                            mTvCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shopping_cart_collection_true, 0, 0);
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

    /**
     * type 1加入购物车2立即购买
     */
    private void showSpecDialog(int type) {
        if (mGoodsInfo != null) {
            View decorView = getWindow().getDecorView();
            BasePopupWindow dialog = new BasePopupWindow();
            View view = getLayoutInflater().inflate(R.layout.layout_goods_info_spec, null, false);
            dialog.setContentView(view);
            dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageView ivIcon = view.findViewById(R.id.iv_icon);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvAmount = view.findViewById(R.id.tv_amount);
            TagCloudLayout tagLayout = view.findViewById(R.id.layout_spec);
            TextView tvNumMinu = view.findViewById(R.id.tv_num_minus);
            EditText tvNum = view.findViewById(R.id.tv_num);
            TextView tvNumPlus = view.findViewById(R.id.tv_num_plus);
            TextView tvSubmit = view.findViewById(R.id.tv_submit);
            tvSubmit.setText(type == 1 ? "加入购物车" : "立即购买");
            Glide.with(mContext).load(mGoodsInfo.getImage()).apply(DefaultImgUtils.getGoodsOptions()).into(ivIcon);
            tvName.setText(mGoodsInfo.getName());
            tvAmount.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getIntValue(mGoodsInfo.getAmount())));

            // The adapter gets data only when the SKU list has entries; submit needs a non-null
            // selected item from it and otherwise shows a data error.
            SpecTagAdapter tagAdapter = new SpecTagAdapter(mContext);
            tagLayout.setAdapter(tagAdapter);
            List<SpecBean> skuList = mGoodsInfo.getSkuList();
            if (skuList != null && skuList.size() > 0) {
                tagAdapter.setNewData(skuList);
            }
            tagAdapter.setOnTagItemClickListener(new SpecTagAdapter.OnTagItemClickListener() {
                @Override
                public void onItemClick(SpecBean specBean, int position) {
                    // Highlights the tapped tag: each child is read as a LinearLayout whose first
                    // child is the label. The selected label becomes white on black, all others
                    // black on gray, and the shown price changes to that SKU's amount.
                    for (int i = 0; i < tagLayout.getChildCount(); i++) {
                        LinearLayout linearLayout = (LinearLayout) tagLayout.getChildAt(i);
                        TextView tv = (TextView) linearLayout.getChildAt(0);
                        if (position == i) {
                            tv.setTextColor(Color.WHITE);
                            tv.setBackgroundResource(R.drawable.shape_100_black);
                        } else {
                            tv.setTextColor(Color.BLACK);
                            tv.setBackgroundResource(R.drawable.shape_100_gray);
                        }
                    }
                    tvAmount.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getIntValue(specBean.getAmount())));
                }
            });

            tvNumMinu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text counts as 0 and the result never goes below 1. For example, "1"
                    // becomes 0 and is shown as "1", and "" becomes -1 and is also shown as "1".
                    int num = 0;
                    if (!tvNum.getText().toString().equals("") && tvNum.getText().toString() != null) {
                        num = Integer.parseInt(tvNum.getText().toString());
                    }
                    num--;
                    if (num >= 1) {
                        tvNum.setText(String.valueOf(num));
                    } else {
                        tvNum.setText(String.valueOf(1));
                    }
                }
            });

            tvNumPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text counts as 0, so the first tap shows 1; "3" becomes "4". There is
                    // no upper limit.
                    int num = 0;
                    if (!tvNum.getText().toString().equals("") && tvNum.getText().toString() != null) {
                        num = Integer.parseInt(tvNum.getText().toString());
                    }
                    num++;
                    tvNum.setText(String.valueOf(num));
                }
            });

            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit checks, in order: the text is not empty, a SKU is selected, and the
                    // quantity is above 0 ("0" shows a minimum-one toast). It then calls the cart
                    // or order request by type, and dismisses the popup only when a request was
                    // sent.
                    if (tvNum.getText().toString().equals("") || tvNum.getText().toString() == null) {
                        JToast.show("请输入数量");
                        return;
                    }
                    SpecBean selectedItem = tagAdapter.getSelectedItem();
                    if (selectedItem != null) {
                        int num = 0;
                        if (!tvNum.getText().toString().equals("") && tvNum.getText().toString() != null) {
                            num = Integer.parseInt(tvNum.getText().toString());
                        }
                        if (num > 0) {
                            if (type == 1) {//添加购物车
                                // The SKU id is passed as text; addShoppingCart omits goodsSkuId
                                // when that text is empty.
                                addShoppingCart(tvNum.getText().toString(), selectedItem.getId() + "");
                            } else {
                                createOrder(tvNum.getText().toString(), selectedItem.getId() + "");
                            }
                            dialog.dismiss();
                        } else {
                            JToast.show("最少购买一件商品");
                        }
                    } else {
                        JToast.show("数据异常");
                    }
                }
            });

            // The same attributes object is changed again in the dismiss listener, so closing the
            // popup always restores full opacity.
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.alpha = 0.5f;
            getWindow().setAttributes(attributes);
            dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    attributes.alpha = 1;
                    getWindow().setAttributes(attributes);
                }
            });
            dialog.setAnimationStyle(R.style.PopStyle);
            dialog.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Sends one pre-order detail (goods, SKU, store, quantity) wrapped in a one-element array
     * under "details". On success it opens CreateOrderActivity with the returned data and 0;
     * errors get the CallBack default handling.
     */
    private void createOrder(String num, String skuId) {
        String url = "/leji/app/shoppingcart/getPreOrderDetail/v100";
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> detail = new HashMap<>();
        detail.put("goodsId", mGoodsInfo.getId());
        detail.put("skuId", skuId);
        detail.put("storeId", mStoreInfo.getStoreId());
        detail.put("num", num);
        params.put("details", new Map[]{detail});
        RetrofitUtils.getApi().preOrder(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<PreOrderBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<PreOrderBean> preOrderBeanResponseBean) throws Throwable {
                        CreateOrderActivity.launch(mContext, preOrderBeanResponseBean.getData(), 0);
                    }
                });
    }

    /**
     * 添加购物车
     * @param num 数量
     * @param skuId 规格id
     */
    private void addShoppingCart(String num, String skuId) {
        if(mGoodsInfo == null||mStoreInfo == null){
            JToast.show("数据异常");
            return;
        }
        String url = "/leji/app/shoppingcart/joinShoppingCart/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", MyApp.getUserToken());
        params.put("goodsId", mGoodsInfo.getId());
        params.put("storeId", mStoreInfo.getStoreId());
        params.put("num", num);
        if (!JString.isEmpty(skuId)) {
            params.put("goodsSkuId", skuId);
        }
        RetrofitUtils.getApi().addShoppingCard(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        ToastComment.createToastConfig().ToastShow(mContext, "添加成功!在购物车等亲~");
                        // Badge equals the stored app count plus the quantity just added, e.g. 3 +
                        // "2" gives 5. The stored count itself is not changed here, and onResume
                        // overwrites the badge with it.
                        mBindTarget.setBadgeNumber(MyApp.getShoppingCartCount() + Integer.parseInt(num));
                        RxBus.getDefault().post(new ShoppingCartNumBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onResume() {
        // Resets the badge from the app-wide count whenever the page comes back into view, for
        // example after returning from the cart screen.
        super.onResume();
        mBindTarget.setBadgeNumber(MyApp.getShoppingCartCount());
    }
}
