/*
 * Loads one coupon by id and shows it in a header above a two-column grid of goods, and lets a
 * user coupon be gifted to a friend by phone number. onCreate reads id and type from the intent,
 * initView inflates the header and caches its views, then getData fetches the detail into mData
 * and fillUI renders it. mData is shared state: the send button, the gift request and fillUI all
 * read it, and a successful gift changes it, re-renders the header and posts SEND_COUPON_SUCCEED
 * on RxBus. Both requests are bound to the activity's destroy event.
 */
package com.android.leji.shop.spread.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.Jdp2px;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.spread.adapter.CouponSpreadDetailAdapter;
import com.android.leji.shop.spread.bean.CouponDetailBean;
import com.android.leji.utils.AmountUtil;
import com.android.leji.views.AutoFitTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;

public class CouponSpreadDetialActivity extends BaseActivity {
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    private AutoFitTextView mTvPrice;
    private TextView mTvName;
    private TextView mTvDesc;
    private TextView mTvTime;
    private TextView mTvNum;
    private TextView mTvRange;
    private TextView mTvOneMax;
    private LinearLayout mLlheadLayout;
    private CouponSpreadDetailAdapter mAdapter;
    private TextView mTvSend;
    private ImageView mIvValid;
    /**
     * Coupon id from the intent; it is 0 when the extra is missing.
     */
    private long mId;
    /**
     * Null until getData's response arrives; the send click checks for null, but fillUI and
     * sendCoupon assume it is set.
     */
    private CouponDetailBean mData;
    private TextView mTv1;
    private TextView mTv2;
    private FrameLayout mFlPriceLayout;
    private TextView mTvAmount;
    /**
     * 1 selects the user-coupon endpoint, the gift button and the usage-condition labels; any
     * other value, including the default 0, is treated as a store coupon.
     */
    private int mType;
    /**
     * Created once on first use and then reused, so mEtPhone stays null until showSendDialog has
     * run.
     */
    private AlertDialog mSendDialog;
    private EditText mEtPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_coupon_spread_detial);
        initToolBar("优惠券详情");
        mId = getIntent().getLongExtra("id", 0);
        // launch(Context, long) puts no type extra, so screens opened through it get 0 and the
        // store-coupon layout.
        mType = getIntent().getIntExtra("type", 0);
        initView();

        // Must follow initView, since fillUI writes into header views that initView looks up.
        getData();
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // One dp converted to pixels is the gap ItemDivider puts around the goods cells.
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 1)));
        mAdapter = new CouponSpreadDetailAdapter(R.layout.listview_item_goods);
        mRecyclerView.setAdapter(mAdapter);
        // Inflated against the list for layout params but not attached; addHeaderView adds it to
        // the adapter, where it takes layout position 0.
        View view = LayoutInflater.from(mContext).inflate(R.layout.header_coupon_spread_detail, mRecyclerView, false);
        mAdapter.addHeaderView(view);
        mTvPrice = view.findViewById(R.id.tv_price);
        mTvName = view.findViewById(R.id.tv_name);
        mTvDesc = view.findViewById(R.id.tv_desc);
        mTvTime = view.findViewById(R.id.tv_time);
        mTvNum = view.findViewById(R.id.tv_num);
        mTvRange = view.findViewById(R.id.tv_range);
        mTvOneMax = view.findViewById(R.id.tv_one_max);
        mLlheadLayout = view.findViewById(R.id.ll_head_layout);
        mTvSend = view.findViewById(R.id.tv_send);
        mIvValid = view.findViewById(R.id.iv_invalid);
        mTv1 = view.findViewById(R.id.tv1);
        mTv2 = view.findViewById(R.id.tv_max2);
        mFlPriceLayout = view.findViewById(R.id.fl_coupon);
        mTvAmount = view.findViewById(R.id.tv_amount);

        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A gift is offered only after the detail has loaded and while it is not already
                // sent; once sent, the button still shows but taps do nothing.
                if (null != mData) {
                    if (!mData.isHasSend()) {
                        //赠送给好友
                        showSendDialog();
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsInfoActivity.launch(mContext, mAdapter.getItem(position).getGoodsId() + "");
            }
        });
    }

    /**
     * 赠送好友
     */
    private void showSendDialog() {
        if (mSendDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_send_coupon, null, false);
            mSendDialog = new AlertDialog.Builder(mContext).setView(view).create();
            ImageView ivDelete = view.findViewById(R.id.iv_delete);
            mEtPhone = view.findViewById(R.id.edt_phone);
            TextView tvSend = view.findViewById(R.id.tv_send);

            tvSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before validation, so a blank or malformed number only
                    // shows a toast; reopening shows the same view with the typed text still in
                    // place.
                    mSendDialog.dismiss();
                    sendCoupon();
                }
            });

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSendDialog.dismiss();
                }
            });
        }
        mSendDialog.show();
    }

    /**
     * 转赠
     */

    private void sendCoupon() {
        String phone = mEtPhone.getText().toString();
        if (JString.isBlank(phone)) {
            JToast.show("请输入好友手机号码");
            return;
        }

        if (!JString.isPhone(phone)) {
            JToast.show("请输入正确格式的手机号码");
            return;
        }

        // Paired with postLoad in onFinishResponse below.
        preLoad();
        // The path uses the id from the loaded detail rather than mId, and the user token goes in
        // the query string; the phone number goes into the body map.
        String url = "/leji/api/v1/coupon/userCoupon/" + mData.getId() + "/sendGift?userToken=" + MyApp.getUserToken();

        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);

        RetrofitUtils.getApi().sendCoupon(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("赠送成功");
                        //改变优惠券的状态 为已赠送
                        mData.setHasSend(true);
                        // State 2 makes fillUI show the invalid icon and grey price background and
                        // hide the button, but hasSend then makes the button visible again with
                        // the sent label.
                        mData.setState(2);
                        fillUI();

                        //通知优惠券已赠送
                        ResponseBean responseBean=new ResponseBean();
                        responseBean.setCode(Constants.SEND_COUPON_SUCCEED);
                        RxBus.getDefault().post(responseBean);
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        postLoad();
                    }
                });
    }

    private void getData() {
        //微店优惠券
        String url = "/leji/api/v1/store/coupon/" + mId;
        //用户优惠券
        if (mType == 1) {
            // For mType 1 this user-coupon path replaces the default store-coupon path; the token
            // is passed as a separate argument.
            url = "/leji/api/v1/coupon/userCoupon/" + mId;
        }

        RetrofitUtils.getApi().getCouponSpreadDetail(url, MyApp.getUserToken()).compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<CouponDetailBean>>() {
                    @Override
                    public void onNextResponse(ResponseBean<CouponDetailBean> couponDetailBeanResponseBean) throws Throwable {
                        mData = couponDetailBeanResponseBean.getData();
                        fillUI();
                    }
                });
    }

    /**
     * Sets the labels by mType first, then overlays the state badge, then the send button, the
     * price and finally the scope text by coupon type; later steps can override visibility set by
     * earlier ones.
     */
    private void fillUI() {
        if (mType == 1) {
            mTvSend.setVisibility(View.VISIBLE);
            // In user mode the first row shows the minimum order amount and the second row shows
            // the validity period, which also appears in mTvTime.
            mTv1.setText("使用条件  :");
            mTvNum.setText("单笔订单满" + AmountUtil.getIntValue2(mData.getMinPay()) + "可用");
            mTv2.setText("有效时间  :");
            mTvOneMax.setText(mData.getBeginTimeStr() + "-" + mData.getEndTimeStr());
            mTvTime.setText(mData.getBeginTimeStr() + "-" + mData.getEndTimeStr());
            mTvName.setText(mData.getName());
        } else {
            mTvSend.setVisibility(View.GONE);
            mTv1.setText("发放数量  :");
            mTvNum.setText(mData.getAmount() + "张");

            mTv2.setText("领取上限  :");
            mTvOneMax.setText("每人限领" + mData.getGetMax() + "张");

            // fromHtml renders the claimed count in red inside the plain time range, so with
            // getGetNum 12 the text reads the range, then 已领, then a red 12, then 张.
            mTvTime.setText(Html.fromHtml(mData.getBeginTimeStr() + "-" + mData.getEndTimeStr() + "   已领" + "<font color=\"#FF0200\">" + mData.getGetNum() + "</font>张"));

            mTvName.setText(mData.getTitle());
        }

        //状态:0=正常，1=已使用，2=已失效
        switch (mData.getState()) {
            case 0:
                mIvValid.setVisibility(View.GONE);
                break;
            case 1:
                mIvValid.setVisibility(View.VISIBLE);
                mIvValid.setImageResource(R.drawable.ic_used);
                //已使用的不可转赠
                mTvSend.setVisibility(View.GONE);
                mFlPriceLayout.setBackgroundColor(getResources().getColor(R.color.bg_coupon_invalid));
                break;
            case 2:
                mIvValid.setVisibility(View.VISIBLE);
                mIvValid.setImageResource(R.drawable.ic_coupon_invalid);
                //已失效的不可转赠
                mTvSend.setVisibility(View.GONE);
                mFlPriceLayout.setBackgroundColor(getResources().getColor(R.color.bg_coupon_invalid));
                break;
        }

        // Runs after the state switch, so a sent coupon shows the button with the sent label even
        // when state 1 or 2, or store mode, had hidden it.
        mTvSend.setBackgroundResource(mData.isHasSend() ? R.drawable.shape_has_send : R.drawable.add_str_bg);
        if (mData.isHasSend()) {
            mTvSend.setVisibility(View.VISIBLE);
            mTvSend.setText("已转赠好友");
        } else {
            mTvSend.setText("转赠好友");
        }
        // The same price goes into two views: the auto-fit price text and the amount text.
        mTvPrice.setText(AmountUtil.getIntValue2(mData.getPrice()) + "");
        mTvAmount.setText(AmountUtil.getIntValue2(mData.getPrice()) + "");
        if (mData.getType() == 6) {
            //全店通用
            mLlheadLayout.setVisibility(View.GONE);
            // storeId 1 gets its own scope wording instead of the shop-wide wording.
            if (mData.getStoreId() == 1) {
                mTvDesc.setText("智能商品通用" + " | " + "满" + AmountUtil.getIntValue2(mData.getMinPay()) + "可用");
                mTvRange.setText("只能商品通用");
            } else {
                mTvDesc.setText("全店通用" + " | " + "满" + AmountUtil.getIntValue2(mData.getMinPay()) + "可用");
                mTvRange.setText("全店通用");
            }
        } else if (mData.getType() == 7) {
            //指定商品
            mLlheadLayout.setVisibility(View.VISIBLE);
            mTvDesc.setText("指定商品" + " | " + "满" + AmountUtil.getIntValue2(mData.getMinPay()) + "可用");
            mTvRange.setText("限定商品可用");

            // Only the goods-specific branch fills the grid; the other branches hide the head
            // layout and leave the adapter data as it was.
            mAdapter.setNewData(mData.getGoodsList());
        } else {
            //全平台
            mLlheadLayout.setVisibility(View.GONE);

            mTvDesc.setText("全平台通用" + " | " + "满" + AmountUtil.getIntValue2(mData.getMinPay()) + "可用");
            mTvRange.setText("全平台通用");
        }

    }

    public static void launch(Context context, long id) {
        Intent intent = new Intent(context, CouponSpreadDetialActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The type extra here is what getData and fillUI read as mType.
     */
    public static void launch(Context context, long id, int type) {
        Intent intent = new Intent(context, CouponSpreadDetialActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Gives goods cells bottom spacing and one side margin by parity, and none for the header at
     * layout position 0.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDivider(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // 头部不加间距
            if (parent.getChildLayoutPosition(view) != 0) {
                outRect.bottom = mSpace;
                // With mSpace 3px, position 1 gets right 3 and bottom 3, and position 2 gets left
                // 3 and bottom 3, so neighbouring cells alternate the side that carries the gap.
                if ((parent.getChildLayoutPosition(view) % 2) == 0) {
                    outRect.left = mSpace;
                } else {
                    outRect.right = mSpace;
                }
            }
        }
    }
}
