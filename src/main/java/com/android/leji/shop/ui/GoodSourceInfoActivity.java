/*
 * Shows one source goods item fetched by its id and lets the user either buy it through a spec
 * popup or toggle whether they act as its agent. onCreate reads the id and calls getData, whose
 * response is stored in mInfo and drawn by fillUI. Every click except the share-price toggle reads
 * mInfo, so those clicks do nothing until the first response arrives. For type 5 items the submit
 * button opens a popup where a sku and quantity are picked, then createOrder asks the server for a
 * pre-order and opens the order screen with it; for other types submit calls upAndDown, which
 * flips the join flag locally and redraws. Each request is bound to the DESTROY event, so its
 * callback does not run after the activity is destroyed.
 */
package com.android.leji.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import butterknife.OnClick;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.widget.BasePopupWindow;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;
import com.android.leji.mall.adapter.SpecTagAdapter;
import com.android.leji.mall.bean.PreOrderBean;
import com.android.leji.mall.bean.SpecBean;
import com.android.leji.mall.ui.CreateOrderActivity;
import com.android.leji.mall.ui.GoodsCommentActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.bean.SourceGoodInfo;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.android.leji.utils.GlideImageLoader;
import com.bumptech.glide.Glide;
import com.fyales.tagcloud.library.TagCloudLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodSourceInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.banner_top)
    Banner mBanner;
    @BindView(R.id.rl_share_layout)
    RelativeLayout mShareLayout;
    @BindView(R.id.share_price_layout)
    LinearLayout mSharePriceLayout;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.layout_body)
    LinearLayout mLayoutBody;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_first_price)
    TextView mTvFirstPrice;
    @BindView(R.id.tv_next_price)
    TextView mTvNextPrice;
    @BindView(R.id.tv_third_price)
    TextView mTvThirdPrice;
    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_ant_value)
    TextView mTvAntValue;

    /**
     * Detail loaded by getData; null until the first successful response, replaced by each later
     * load and mutated in place by upAndDown when the join flag flips.
     */
    private SourceGoodInfo mInfo;
    /**
     * Goods id from the launching intent, 0 when the extra is missing; sent as goodsId by getData.
     */
    private long mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_good_source_info);
        initToolBar("商品详情");
        mId = getIntent().getLongExtra("id", 0);
        getData();
    }

    /**
     * Posts the goods id as the request body. Only onNextResponse is handled here: on success the
     * data replaces mInfo and the whole screen is redrawn, otherwise mInfo keeps its previous
     * value.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", mId);
        RetrofitUtils.getApi().getSourceGoodInfo(API.SOURCE_GOOD_INFO, RetrofitUtils.getBody(params)).compose(RxUtil.io()).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<SourceGoodInfo>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<SourceGoodInfo> listResponseBean) throws Throwable {
                        mInfo = listResponseBean.getData();
                        fillUI();
                    }
                });
    }


    /**
     * Handles four clickable views. The null guard lets only the share layout through before data
     * arrives, because toggling that panel reads no item data.
     */
    @OnClick({R.id.tv_submit, R.id.rl_share_layout, R.id.layout_comment, R.id.tv_contact})
    public void onViewClicked(View view) {
        if (mInfo == null && view.getId() != R.id.rl_share_layout) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_submit:
                // Type 5 items are bought through the spec popup; any other type toggles the
                // agency state through upAndDown instead.
                if (mInfo.getType() == 5) {
                    showSpecDialog(2);
                } else {
                    upAndDown();
                }
                break;
            case R.id.rl_share_layout:
                // Toggles the tier-price panel, then picks the arrow from the new visibility:
                // visible shows the down arrow, hidden the right arrow. The two lines must stay in
                // this order.
                mSharePriceLayout.setVisibility(mSharePriceLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                mIvArr.setImageResource(mSharePriceLayout.getVisibility() == View.VISIBLE ? R.drawable.ic_arr_down2 : R.drawable.ic_arr_right);
                break;
            case R.id.layout_comment:
                // With zero comments a toast is shown instead of opening an empty comment list.
                if (mInfo.getCommentNum() == 0) {
                    JToast.show("暂时还没有评论哦");
                } else
                    GoodsCommentActivity.launch(this, mInfo.getId() + "");
                break;
            case R.id.tv_contact:
                contact();
                break;
        }
    }

    /**
     * Builds a full-width bottom popup from layout_goods_info_spec. It is prefilled with the
     * item's image, name and base price, sku tags and a quantity field. Tapping a tag updates the
     * price and quantity, minus and plus edit the quantity, and submit creates the order and
     * closes the popup.
     */
    private void showSpecDialog(int type) {
        if (mInfo != null) {
            View decorView = getWindow().getDecorView();
            BasePopupWindow dialog = new BasePopupWindow();
            View view = this.getLayoutInflater().inflate(R.layout.layout_goods_info_spec, null, false);
            dialog.setContentView(view);
            dialog.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            dialog.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            ImageView ivIcon = view.findViewById(R.id.iv_icon);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvAmount = view.findViewById(R.id.tv_amount);
            TagCloudLayout tagLayout = view.findViewById(R.id.layout_spec);
            TextView tvNumMinu = view.findViewById(R.id.tv_num_minus);
            EditText tvNum = view.findViewById(R.id.tv_num);
            TextView tvNumPlus = view.findViewById(R.id.tv_num_plus);
            TextView tvSubmit = view.findViewById(R.id.tv_submit);
            tvSubmit.setText("立即购买");
            //分类图片
            Glide.with(mContext).load(mInfo.getImage()).apply(DefaultImgUtils.getGoodsOptions()).into(ivIcon);
            tvName.setText(mInfo.getName());
            tvAmount.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getIntValue(mInfo.getAmount())));
            SpecTagAdapter tagAdapter = new SpecTagAdapter(mContext);
            tagLayout.setAdapter(tagAdapter);
            List<SpecBean> skuList = mInfo.getSkuList();
            // With a null or empty sku list no tags are added to the adapter.
            if (skuList != null && skuList.size() > 0) {
                tagAdapter.setNewData(skuList);
                final SpecBean bean = skuList.get(0);
            }
            tagAdapter.setOnTagItemClickListener(new SpecTagAdapter.OnTagItemClickListener() {
                @Override
                public void onItemClick(SpecBean specBean, int position) {
                    //改标签样式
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
                    // Resets quantity to the sku's minimum. For example, minBuyNum 3 shows 3,
                    // while 0 is treated as no minimum and shows 1.
                    if (specBean.getMinBuyNum() == 0) {
                        tvNum.setText("1");
                    } else {
                        tvNum.setText(specBean.getMinBuyNum() + "");
                    }
                    tvAmount.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getIntValue(specBean.getAmount())));
                }
            });
            tvNumMinu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Decrements but never below the item's minimum. With min 2, text 3 becomes 2
                    // and text 2 stays 2; unparseable text parses as 0, drops to -1 and so falls
                    // back to the minimum. The floor comes from mInfo, not from the selected sku.
                    int num = parseNum(tvNum.getText().toString());
                    num--;
                    if (num >= mInfo.getMinBuyNum()) {
                        tvNum.setText(String.valueOf(num));
                    } else {
                        tvNum.setText(String.valueOf(mInfo.getMinBuyNum()));
                    }
                }
            });
            tvNumPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No upper bound; unparseable text counts as 0, so plus then shows 1.
                    int num = parseNum(tvNum.getText().toString());
                    tvNum.setText(String.valueOf(num + 1));
                }
            });
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Requires a selected sku and a positive parsed quantity. The raw field text,
                    // not the parsed number, is sent, so text 05 passes the check and goes out as
                    // 05.
                    SpecBean selectedItem = tagAdapter.getSelectedItem();
                    if (selectedItem != null) {
                        int number = parseNum(tvNum.getText().toString());
                        if (number <= 0) {
                            JToast.show("最少购买一件商品");
                            return;
                        } else {
                            createOrder(tvNum.getText().toString(), selectedItem.getId() + "");
                            dialog.dismiss();
                        }
                    } else {
                        JToast.show("数据异常");
                    }
                }
            });
            // Dims the activity window behind the popup to half alpha; the dismiss listener writes
            // alpha 1 back through the same attributes object.
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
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
            // Anchored to the decor view at the bottom edge with no offset.
            dialog.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Returns 0 for any text Integer.parseInt rejects, such as an empty string or 1.5, so callers
     * treat bad input as zero.
     */
    private int parseNum(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Requests a pre-order for a single line. details is an array holding one map with goods id,
     * chosen sku id, store id and quantity. On success the returned pre-order is passed to
     * CreateOrderActivity with 0 as its third argument.
     */
    private void createOrder(String num, String skuId) {
        String url = "/leji/app/shoppingcart/getPreOrderDetail/v100";
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> detail = new HashMap<>();
        detail.put("goodsId", mInfo.getId());
        detail.put("skuId", skuId);
        detail.put("storeId", mInfo.getStore().getId());
        detail.put("num", num);
        params.put("details", new Map[]{detail});
        RetrofitUtils.getApi().preOrder(url, RetrofitUtils.getBody(params)).compose(RxUtil.io()).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<PreOrderBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<PreOrderBean> preOrderBeanResponseBean) throws Throwable {
                        CreateOrderActivity.launch(mContext, preOrderBeanResponseBean.getData(), 0);
                    }
                });
    }

    /**
     * Opens an IM chat with the store's IM user id. An empty id only shows a toast, and one fixed
     * id opens an EServiceContact built with 0. Any other id opens a chat under the app key.
     */
    private void contact() {
        String target = mInfo.getStore().getImUserId();
        if (TextUtils.isEmpty(target)) {
            JToast.show("暂时无法联系到店家");
        } else if (TextUtils.equals(target, "乐迹管家")) {
            EServiceContact contact = new EServiceContact(target, 0);
            Intent intent = MyApp.mIMKit.getChattingActivityIntent(contact);
            startActivity(intent);
        } else {
            String appkey = "YOUR_IM_APP_KEY";
            Intent intent = MyApp.mIMKit.getChattingActivityIntent(target, appkey);
            startActivity(intent);
        }
    }


    /**
     * Posts the user token and goods id to the join endpoint. The response body is not read: the
     * toast is chosen from the join flag before it flips, then the flag is inverted locally and
     * fillUI updates the button text and color.
     */
    private void upAndDown() {
        String url = "/leji/app/goods/joinStore/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", MyApp.getUserToken());
        params.put("goodsId", mInfo.getId());
        RetrofitUtils.getApi().addBus(url, RetrofitUtils.getBody(params)).compose(RxUtil.io()).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        if (mInfo.isJoin()) {
                            JToast.show("取消代理成功");
                        } else
                            JToast.show("代理成功");
                        mInfo.setJoin(!mInfo.isJoin());
                        fillUI();
                    }
                });
    }

    /**
     * A null list leaves the current views in place. Otherwise the body is cleared first, so
     * repeated fillUI calls do not duplicate images, and one image row per URL is added in list
     * order.
     */
    private void setBody(List<String> bodyList) {
        if (bodyList != null) {
            mLayoutBody.removeAllViews();
            for (String s : bodyList) {
                View view = this.getLayoutInflater().inflate(R.layout.listview_item_image, null, false);
                ImageView viewById = view.findViewById(R.id.iv_icon);
                Glide.with(mContext).load(s).apply(DefaultImgUtils.getBodyOptions()).into(viewById);
                mLayoutBody.addView(view);
            }
        }
    }

    /**
     * Draws mInfo into every view. It runs after each detail load and after each join toggle, so
     * each call restarts the banner and rebuilds the body. getStore() is read without a null
     * check, so the store must be present.
     */
    private void fillUI() {

        mTvTitle.setText(mInfo.getName());
        //初始化banner
        ViewGroup.LayoutParams params = mBanner.getLayoutParams();
        // Sets the banner height to the screen width, which makes it square when it spans the full
        // width.
        params.height = MyApp.getScreenWidth();
        mBanner.setLayoutParams(params);
        mBanner.setImages(mInfo.getImageList())
                .setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .start();
        mTvName.setText(mInfo.getName());
        mTvDesc.setText(mInfo.getDesc());
        if (mInfo.getAntValue() == 0) {
            // INVISIBLE rather than GONE keeps the view's space in the layout when there is no
            // value.
            mTvAntValue.setVisibility(View.INVISIBLE);
        } else
            mTvAntValue.setText(AmountUtil.getIntValue(mInfo.getAntValue()));
        mTvPrice.setText("￥" + AmountUtil.getIntValue(mInfo.getAmount()));
        mTvNum.setText("销量:" + mInfo.getSellerNum() + "笔");
        Glide.with(mContext).load(mInfo.getStore().getLogo()).into(mIvLogo);
        mTvShopName.setText(mInfo.getStore().getName());
        mTvComment.setText("用户评价(" + mInfo.getCommentNum() + ")");
        // Type 5 hides the tier-price panel and shows a purchase label. Other types show the three
        // tier prices and a join or leave label.
        if (mInfo.getType() == 5) {
            mShareLayout.setVisibility(View.GONE);
            mTvSubmit.setText("立即采购");
        } else {
            mShareLayout.setVisibility(View.VISIBLE);
            // Each tier price falls back to the base amount when it is 0. For example, with amount
            // 100, masterPrice 0 shows the amount 100 and masterPrice 80 shows 80.
            mTvFirstPrice.setText(AmountUtil.getIntValue(mInfo.getMasterPrice() == 0 ? mInfo.getAmount() : mInfo.getMasterPrice()));
            mTvNextPrice.setText(AmountUtil.getIntValue(mInfo.getTutorPrice() == 0 ? mInfo.getAmount() : mInfo.getTutorPrice()));
            mTvThirdPrice.setText(AmountUtil.getIntValue(mInfo.getChildShopPrice() == 0 ? mInfo.getAmount() : mInfo.getChildShopPrice()));
            double d = mInfo.getAmount() - (mInfo.getMasterPrice() == 0 ? mInfo.getAmount() : mInfo.getMasterPrice());
            mTvSubmit.setText(mInfo.isJoin() ? "取消代理" : "我要代理");
            // The button is dark gray when joined and black when not.
            mTvSubmit.setBackgroundColor(mInfo.isJoin() ? Color.parseColor("#4d4d4d") : Color.parseColor("#000000"));
        }
        if (mInfo.getBodyList() != null) {
            setBody(mInfo.getBodyList());
        }
    }

    /**
     * Starts the screen with the goods id as a long extra named id, which onCreate reads.
     */
    public static void launch(Context context, long id) {
        Intent intent = new Intent(context, GoodSourceInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
