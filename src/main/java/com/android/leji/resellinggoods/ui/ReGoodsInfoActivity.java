/*
 * Shows the detail page for one resale goods item: it loads the item, its store and its body
 * images by id from the server, then fills a square image banner, price, favourite state, sales
 * count and a column of body images. Everything waits on getGoodsInfo, which stores the response
 * in three fields that the click handlers later read. A bottom popup lets the user pick a SKU and
 * a quantity, then either add to the cart or request a pre-order and open order creation. Other
 * buttons toggle the favourite, open comments, call or chat with the store, and show a cart badge
 * kept in step with the app-wide cart count. Login is checked on creation and again on every bound
 * click.
 */
package com.android.leji.resellinggoods.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.common.widget.BasePopupWindow;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MyApp;
import com.android.leji.mall.bean.PreOrderBean;
import com.android.leji.mall.bean.ShoppingCartNumBean;
import com.android.leji.mall.ui.CreateOrderActivity;
import com.android.leji.mall.ui.GoodDetailImgActivity;
import com.android.leji.mall.ui.GoodsCommentActivity;
import com.android.leji.mall.ui.ShoppingCartActivity;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.ui.LoginActivity;
import com.android.leji.mine.ui.LoginForeActivity;
import com.android.leji.resellinggoods.adapters.SpecTagAdapter;
import com.android.leji.resellinggoods.bean.ReGoodsInfoBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.android.leji.utils.GlideImageLoader;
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
 * 商品详情页
 * 1、推荐就是聊天
 * 2、评论
 * 3、购物车
 */
public class ReGoodsInfoActivity extends BaseActivity {
    //添加到购物车  购买 商品详情页
    @BindView(R.id.banner_top)
    Banner mBannerTop;
    @BindView(R.id.layout_first)
    LinearLayout layout_first;
    @BindView(R.id.layout_next)
    LinearLayout layout_next;
    @BindView(R.id.layout_third)
    LinearLayout layout_third;

    @BindView(R.id.tv_first_price)
    TextView mTvFirstPrice;
    @BindView(R.id.tv_next_price)
    TextView mTvNextPrice;
    @BindView(R.id.tv_third_price)
    TextView mTvThirdPrice;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_ant_amount)
    TextView mTvantValue;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;
    @BindView(R.id.tv_shopping_cart)
    TextView mTvShoppingCart;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_post)
    TextView mTvPost;
    @BindView(R.id.tv_sale_num)
    TextView mTvSaleNum;
    @BindView(R.id.tv_post_area)
    TextView mTvPostArea;
    @BindView(R.id.tv_bus_name)
    TextView mTvBusName;
    @BindView(R.id.iv_bus_icon)
    ImageView mIvBusIcon;
    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.iv_body)
    ImageView mIvBody;

    @BindView(R.id.layout_body)
    LinearLayout mLayoutBody;
    @BindView(R.id.rl_share_layout)
    RelativeLayout mShareLayout;
    @BindView(R.id.share_price_layout)
    LinearLayout mSharePriceLayout;
   
    /**
     * Badge drawn over the cart button; set from MyApp.getShoppingCartCount on create and on
     * resume, and raised locally after a successful add.
     */
    private Badge mBindTarget;
    /**
     * Goods id taken from the "id" extra; every later load, including the one from onNewIntent,
     * reuses this value.
     */
    private String mId;
    /**
     * Read from the "isJoin" extra with default false; when true, both the buy and the add-to-cart
     * buttons only show a toast instead of opening the spec popup.
     */
    private boolean mIsJoin;
    /**
     * Image URLs for the page body, filled from the detail response before setGoodsInfo reads them
     * through setBody.
     */
    private List<String> bodyList;
    /**
     * Starts this page with only the "id" extra, so isJoin is never set by this entry point and
     * mIsJoin stays false.
     */
    public static void launch(Context context, String id) {
        Intent i = new Intent(context, ReGoodsInfoActivity.class);
        i.putExtra("id", id);
        context.startActivity(i);
    }

    /**
     * Null until the detail request succeeds; the banner click, the spec popup and addShoppingCart
     * check it before use.
     */
    private ReGoodsInfoBean.QueryGoodsResponseBean queryGoodsResponseBean;
    /**
     * Store part of the detail response, used for store id, IM user id and phone number.
     */
    private ReGoodsInfoBean.StoreBean storeBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_regoods_info);
        initToolBar("");
        ButterKnife.bind(this);
        // The badge is anchored to the top-end corner of the cart TextView with a small text size,
        // small padding and no shadow.
        mBindTarget = new QBadgeView(mContext).bindTarget(mTvShoppingCart);
        mBindTarget.setBadgeTextSize(10, true);
        mBindTarget.setBadgePadding(2, true);
        mBindTarget.setShowShadow(false);
        mBindTarget.setBadgeGravity(Gravity.TOP | Gravity.END);
        mBindTarget.setBadgeNumber(MyApp.getShoppingCartCount());
        // A banner tap opens the full image viewer at the tapped index; the null check ignores
        // taps made before the detail data has arrived.
        mBannerTop.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (queryGoodsResponseBean != null) {
                    ArrayList<String> imageList = (ArrayList<String>) queryGoodsResponseBean.getImgList();
                    GoodDetailImgActivity.launch(mContext, imageList, queryGoodsResponseBean.getName(), position);
                }
            }
        });
        mTvShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShoppingCartActivity.launch(mContext);
            }
        });
        // The id is read before the login check so it can be handed to LoginActivity together with
        // the value 2; finish then closes this page so it is never shown logged out.
        mId = getIntent().getStringExtra("id");
        if (!GlobalMember.getInstance().isLogin()) {
            LoginActivity.launch(mContext, mId, 2);
            finish();
        } else {
            // Only a logged-in user reaches the back button wiring and the first detail request.
            mIsJoin = getIntent().getBooleanExtra("isJoin", false);
            mTvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            getGoodsInfo(mId);
        }
    }

    /**
     * Reloads the detail using the id saved in onCreate; the extras of the incoming intent are not
     * read here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getGoodsInfo(mId);
    }

    /**
     * Posts the goods id as the request body; the result is handled on the main thread via
     * RxUtil.io, and bindUntilEvent(DESTROY) stops delivery once the activity is destroyed.
     */
    private void getGoodsInfo(String id) {
        String url = "/leji/v1/fsGoods/fsGoodsDetail";
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        RetrofitUtils.getApi().getReGoodsInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<ReGoodsInfoBean>>io())
                .compose(this.<ResponseBean<ReGoodsInfoBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ReGoodsInfoBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ReGoodsInfoBean> goodsInfo) throws Throwable {
                        // All three fields must be stored before setGoodsInfo runs, because
                        // setGoodsInfo passes the bodyList field, not a parameter, to setBody.
                        queryGoodsResponseBean = goodsInfo.getData().getQueryGoodsResponse();
                        storeBean=goodsInfo.getData().getStore();
                        bodyList=goodsInfo.getData().getBodyList();
                        setGoodsInfo(queryGoodsResponseBean);

                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                    }
                });
    }

    /**
     * Does nothing when the bean is null, so a response without goods data leaves the layout in
     * its initial state.
     */
    private void setGoodsInfo(ReGoodsInfoBean.QueryGoodsResponseBean reGoodsInfoBean) {
        if (reGoodsInfoBean != null) {
            //设置标题
            mTvTitle.setText(reGoodsInfoBean.getName());
            ViewGroup.LayoutParams headParam = mBannerTop.getLayoutParams();
            // Setting the banner height to the screen width makes the banner square on any device.
            headParam.height = MyApp.getScreenWidth();
            mBannerTop.setLayoutParams(headParam);
            //设置轮播图
            if (reGoodsInfoBean.getImgList()!=null&&reGoodsInfoBean.getImgList().size()>0) {
                mBannerTop.setImages(queryGoodsResponseBean.getImgList())
                        .setImageLoader(new GlideImageLoader())
                        .setBannerStyle(1)
                        .setIndicatorGravity(6)
                        .setDelayTime(5000)
                        .start();

            } else {
                List<String> imgs = new ArrayList<>();
                imgs.add(reGoodsInfoBean.getImage());
                mBannerTop.setImages(imgs)
                        .setImageLoader(new GlideImageLoader())
                        .setBannerStyle(1)
                        .setIndicatorGravity(6)
                        .setDelayTime(5000)
                        .start();
            }
            //设置商品名称
            mTvName.setText(reGoodsInfoBean.getName());
            mTvDesc.setText(reGoodsInfoBean.getDescription());
            // The amount is converted by AmountUtil.getIntValue and then placed into the rmb_str
            // format string.
            mTvAmount.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getIntValue(reGoodsInfoBean.getAmount())));
            // Only the value 1 counts as favourited; any other value shows the plain label and the
            // empty icon.
            if (reGoodsInfoBean.getHasFavorite() == 1) {
                mTvCollection.setText("已收藏");
                mTvCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shopping_cart_collection_true, 0, 0);
            } else {
                mTvCollection.setText("收藏");
                mTvCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shopping_cart_collection_false, 0, 0);
            }
            mTvPost.setText("快递:" + reGoodsInfoBean.getFreight());
            // Shown sales are the sum of the virtual and the real count, e.g. 100 virtual plus 23
            // sold gives "销量:123".
            mTvSaleNum.setText("销量:" + (reGoodsInfoBean.getVirtualSellerNum() + reGoodsInfoBean.getSellerNum()));
            setBody(bodyList);
            //bannerTop控制焦点
            mBannerTop.setFocusable(true);
            mBannerTop.setFocusableInTouchMode(true);
            mBannerTop.requestFocus();
        }
    }

    /**
     * Adds one inflated image row per URL in list order; a null list adds nothing, and rows from
     * an earlier load are removed from mLayoutBody first.
     */
    private void setBody(List<String> bodyList) {
        mLayoutBody.removeAllViews();
        if (bodyList!=null){
            for (String s : bodyList) {
                // Inflated with no parent and no attach, so the row gets its layout params only
                // when addView places it in mLayoutBody; Glide loads each image asynchronously.
                View view = getLayoutInflater().inflate(R.layout.listview_item_image, null, false);
                ImageView viewById = (ImageView) view.findViewById(R.id.iv_icon);
                Glide.with(mContext).load(s).into(viewById);
                mLayoutBody.addView(view);
            }
        }
    }

    /**
     * Opens an IM chat for the item; nothing happens beyond a toast unless the store and its IM
     * user id are known.
     */
    private void comment() {
        if (storeBean!=null&&storeBean.getImUserId()!=null){
            UserBean userBean = GlobalMember.getInstance().getUserBean();
            // Without an initialised IM kit no chat intent can be built, so the user is asked to
            // log in again.
            if (MyApp.mIMKit == null) {
                JToast.show("客服初始化失败，请重新登录");
                return;
            }
            // A user with no store id chats with the store's IM account; a user who owns a store
            // chats with the goods owner instead.
            if (TextUtils.isEmpty(userBean.getStoreId())) {
                String target = storeBean.getImUserId();
                // This fixed account name is treated as a customer-service contact and opened
                // through EServiceContact with group id 0 instead of a plain user chat.
                if (TextUtils.equals(target, "乐迹管家")) {
                    EServiceContact contact = new EServiceContact(target, 0);
                    Intent intent = MyApp.mIMKit.getChattingActivityIntent(contact);
                    startActivity(intent);
                } else if (TextUtils.isEmpty(target)) {
                    //未成功获取到联系人ID
                    JToast.show("暂时无法联系该客服");
                    return;
                } else if (TextUtils.equals(target, GlobalMember.getInstance().getUserBean().getImUserId())) {
                    //不能跟自己聊天
                    JToast.show("您不能自己联系自己");
                } else {
                    String appkey = "YOUR_IM_APP_KEY";
                    Intent intent = MyApp.mIMKit.getChattingActivityIntent(target, appkey);
                    startActivity(intent);
                }
            } else {
                // The owner user id is turned into a string by concatenation, so a numeric id such
                // as 42 becomes "42".
                String target = queryGoodsResponseBean.getOwnerUserId() + "";
                if (TextUtils.equals(target, "乐迹管家")) {
                    EServiceContact contact = new EServiceContact(target, 0);
                    Intent intent = MyApp.mIMKit.getChattingActivityIntent(contact);
                    startActivity(intent);
                } else if (TextUtils.isEmpty(target)) {
                    //未成功获取到联系人ID
                    JToast.show("暂时无法联系该客服");
                    return;
                } else {
                    String appkey = "YOUR_IM_APP_KEY";
                    Intent intent = MyApp.mIMKit.getChattingActivityIntent(target, appkey);
                    startActivity(intent);
                }
            }
        }else {
            JToast.show("店铺客服获取失败，请重新进入该页面或联系管理员");
        }
    }


    //分享
    private void showShare() {
    }
    /**
     * Builds and shows the bottom SKU and quantity popup; type 1 ends in addShoppingCart, any
     * other value ends in createOrder. Returns at once while the detail is not loaded.
     */
    private void showSpecDialog(int type) {
        if (queryGoodsResponseBean == null) {
            return;
        }
        View decorView = getWindow().getDecorView();
        BasePopupWindow dialog = new BasePopupWindow();
        View view = getLayoutInflater().inflate(R.layout.layout_goods_info_spec, null, false);
        dialog.setContentView(view);
        dialog.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvAmount = (TextView) view.findViewById(R.id.tv_amount);
        TagCloudLayout tagLayout = (TagCloudLayout) view.findViewById(R.id.layout_spec);
        TextView tvNumMinu = (TextView) view.findViewById(R.id.tv_num_minus);
        final EditText tvNum = (EditText) view.findViewById(R.id.tv_num);
        TextView tvNumPlus = (TextView) view.findViewById(R.id.tv_num_plus);
        TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        // The same popup serves both actions; only the submit label and the final call differ by
        // type.
        tvSubmit.setText(type == 1 ? "加入购物车" : "立即购买");
        Glide.with(mContext).load(queryGoodsResponseBean.getImage())
                .apply(DefaultImgUtils.getGoodsOptions()).into(ivIcon);
        tvName.setText(queryGoodsResponseBean.getName());
        tvAmount.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getIntValue(queryGoodsResponseBean.getAmount())));
        final SpecTagAdapter tagAdapter = new SpecTagAdapter(mContext);
        tagLayout.setAdapter(tagAdapter);
        List<ReGoodsInfoBean.QueryGoodsResponseBean.SkusBean> skuList = queryGoodsResponseBean.getSkus();
        // The adapter only receives data when the goods have at least one SKU.
        if (skuList != null && skuList.size() > 0) {
            tagAdapter.setNewData(skuList);
           
        }
        //设置价钱
        tagAdapter.setOnTagItemClickListener(new SpecTagAdapter.OnTagItemClickListener() {
            @Override
            public void onItemClick(ReGoodsInfoBean.QueryGoodsResponseBean.SkusBean specBean, int position) {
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
        //增减按钮
        tvNumMinu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text counts as 0; after the decrement anything below 1 is shown as 1, e.g.
                // "3" becomes "2", while "1" or empty becomes "1".
                int num = ((tvNum.getText().toString().equals("") || tvNum.getText().toString() == null) ? 0 : Integer.parseInt(tvNum.getText().toString()));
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
                // Empty text counts as 0, so the first tap on an empty field shows "1"; otherwise
                // the value goes up by one.
                int num = ((tvNum.getText().toString().equals("") || tvNum.getText().toString() == null) ? 0 : Integer.parseInt(tvNum.getText().toString()));
                tvNum.setText(String.valueOf(num + 1));
            }
        });
        //确定按钮
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty quantity is rejected before the SKU is looked at.
                if (tvNum.getText().toString().equals("") || tvNum.getText().toString() == null) {
                    JToast.show("请输入数量");
                    return;
                }
                // A SKU has to be selected in the adapter; without one the popup stays open and
                // shows "数据异常".
                ReGoodsInfoBean.QueryGoodsResponseBean.SkusBean selectedItem = tagAdapter.getSelectedItem();
                if (selectedItem != null) {
                    int number = ((tvNum.getText().toString().equals("") || tvNum.getText().toString() == null) ? 0 : Integer.parseInt(tvNum.getText().toString()));
                    // Zero or negative typed quantities are rejected, keeping every request at one
                    // item or more.
                    if (number <= 0) {
                        JToast.show("最少购买一件商品");
                        return;
                    }
                    // The raw text is sent as the quantity and the SKU id is sent as a string; the
                    // popup closes right after the request is started, without waiting for its
                    // response.
                    if (type == 1) {
                        addShoppingCart(tvNum.getText().toString(), selectedItem.getId() + "");
                    } else {
                        createOrder(tvNum.getText().toString(), selectedItem.getId() + "");
                    }
                } else {
                    JToast.show("数据异常");
                    return;
                }
                dialog.dismiss();
            }
        });
        // Dims the whole activity window to half alpha while the popup is open; the dismiss
        // listener sets alpha back to 1 however the popup is closed.
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.5f;
        getWindow().setAttributes(attributes);
        dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
        dialog.setAnimationStyle(R.style.PopStyle);
        dialog.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
    }
    //立即结算
    private void createOrder(String num, String skuId) {
        if (queryGoodsResponseBean == null || storeBean == null) {
            JToast.show("数据异常");
            return;
        }
        String url = "/leji/app/shoppingcart/getPreOrderDetail/v100";
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> detail = new HashMap<>();
        detail.put("goodsId", queryGoodsResponseBean.getId());
        detail.put("skuId", skuId);
        detail.put("storeId", storeBean.getStoreId());
        detail.put("num", num);
        detail.put("goodsType", 7);
        // The body holds a "details" array with exactly one entry built from the goods id, SKU id,
        // store id, quantity and goodsType 7.
        params.put("details", new Map[]{detail});
        RetrofitUtils.getApi().preOrder(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<PreOrderBean>>io())
                .compose(this.<ResponseBean<PreOrderBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<PreOrderBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<PreOrderBean> preOrderBeanResponseBean) throws Throwable {
                        // The same value 7 used for goodsType in the request is passed on to
                        // CreateOrderActivity.launch_o.
                        CreateOrderActivity.launch_o(mContext, preOrderBeanResponseBean.getData(),7);
                    }
                });
    }

    /**
     * 添加购物车
     */
    private void addShoppingCart(String num, String skuId) {
        // Both the goods and the store bean are needed for the request, so either being null stops
        // here with a toast.
        if (queryGoodsResponseBean == null) {
            JToast.show("数据异常");
            return;
        }
        if (storeBean == null) {
            JToast.show("数据异常");
            return;
        }
        String url = "/leji/app/shoppingcart/joinShoppingCart/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", MyApp.getUserToken());
        params.put("goodsId", queryGoodsResponseBean.getId());
        params.put("storeId", storeBean.getStoreId());
        params.put("goodsType", 7);
        params.put("num", num);
        // The SKU id is sent as goodsSkuId only when it is not empty.
        if (!JString.isEmpty(skuId)) {
            params.put("goodsSkuId", skuId);
        }
        RetrofitUtils.getApi().addShoppingCard(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("添加成功!在购物车等亲~");
                        // The badge is raised locally rather than refetched, e.g. an app count of
                        // 3 plus quantity "2" shows 5; onResume later resets it from
                        // MyApp.getShoppingCartCount.
                        mBindTarget.setBadgeNumber(MyApp.getShoppingCartCount() + Integer.parseInt(num));
                        // Posts a ShoppingCartNumBean on the RxBus so other subscribers can react
                        // to the cart change.
                        RxBus.getDefault().post(new ShoppingCartNumBean());
                    }
                });
    }

    /**
     * Toggles the favourite on the server; preLoad is paired with postLoad on both the success and
     * the error path so the loading state always ends.
     */
    private void collection() {
        if (queryGoodsResponseBean == null || storeBean == null) {
            JToast.show("数据异常");
            return;
        }
        preLoad();
        String url = "/leji/app/goodsFavorite/joinGoodsFavorite/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", queryGoodsResponseBean.getId());
        params.put("storeId", storeBean.getStoreId());
        RetrofitUtils.getApi().goodsCollect(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show(stringResponseBean.getMessage());
                        // On success the local flag and the button are flipped from their previous
                        // state; the server message is shown but not used to decide the new state.
                        if (queryGoodsResponseBean.getHasFavorite() == 1) {
                            mTvCollection.setText("收藏");
                            queryGoodsResponseBean.setHasFavorite(0);
                            mTvCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shopping_cart_collection_false, 0, 0);
                        } else {
                            mTvCollection.setText("已收藏");
                            queryGoodsResponseBean.setHasFavorite(1);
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
     * Login is checked first; a logged-out user is sent to LoginActivity, and no button action
     * runs.
     */
    @OnClick({R.id.tv_buy, R.id.layout_comment, R.id.tv_bus_go, R.id.tv_bus_contact, R.id.rl_share_layout})
    public void onViewClicked(View view) {
        if (!GlobalMember.getInstance().isLogin()) {
            LoginActivity.launch(mContext);
        } else {
            switch (view.getId()) {
                //跳转到商品评论
                case R.id.layout_comment:
                    // A null comment count is read as no comments, and the comment page is not
                    // opened.
                    if (queryGoodsResponseBean == null) {
                        JToast.show("数据异常");
                        return;
                    }
                    if (queryGoodsResponseBean.getCommentCount() == null) {
                        JToast.show("暂时还没有评论哦");
                        return;
                    }
                    GoodsCommentActivity.launch(this, queryGoodsResponseBean.getId() + "");
                    break;
                //关闭当前页
                case R.id.tv_bus_go:
                    finish();
                    break;
                //联系商家
                case R.id.tv_bus_contact:
                    if (storeBean == null) {
                        JToast.show("数据异常");
                        return;
                    }
                    // The confirmation shows the store phone and, on "呼叫", starts a direct
                    // ACTION_CALL to it.
                    new android.app.AlertDialog.Builder(mContext).setMessage("确定联系客服吗？" + storeBean.getPhone())
                            .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    try {
                                        // Any exception from building or starting the call intent,
                                        // for example a SecurityException when the call permission
                                        // is not granted, ends in a toast instead of a crash.
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + storeBean.getPhone()));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        JToast.show("手机号码异常");
                                        e.printStackTrace();
                                    }
                                }
                            }).setNegativeButton("取消", null)
                            .show();
                    break;
                case R.id.rl_share_layout:
                    // Each tap flips the share price block between visible and gone, and the arrow
                    // is chosen from the new visibility: down when shown, right when hidden.
                    mSharePriceLayout.setVisibility(mSharePriceLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    mIvArr.setImageResource(mSharePriceLayout.getVisibility() == View.VISIBLE ? R.drawable.ic_arr_down2 : R.drawable.ic_arr_right);
                    break;
                case R.id.tv_buy:
                    // Buy opens the popup in type 2, so submitting it goes to createOrder.
                    if (mIsJoin) {
                        JToast.show("该商品还没有加入店铺，不能购买");
                    } else {
                        showSpecDialog(2);
                    }
                    break;
                    
            }
        }
    }

    /**
     * Same login gate as onViewClicked, but a logged-out user is sent to LoginForeActivity
     * instead.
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
                    } else {
                        // Type 1 makes the popup submit go to addShoppingCart.
                        showSpecDialog(1);
                    }
                    break;
            }
        }
    }
    /**
     * Re-reads the app-wide cart count each time the page returns to the front, so changes made on
     * the cart page show on the badge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mBindTarget.setBadgeNumber(MyApp.getShoppingCartCount());
    }
}
