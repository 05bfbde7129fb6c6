/*
 * Shows one points-exchange order that arrives as a Parcelable extra under the key "id". onCreate
 * fills the goods, price, recipient and order views from that order, using only the first goods
 * entry. When the order has shipping, getLogistics fetches tracking data in the background. That
 * response replaces the state and time texts and keeps the bean that a tap on the logistics row
 * passes to LogisticActivity. launch is the matching entry point that packs the order.
 */
package com.android.leji.point.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.mine.bean.LogisticsBean;
import com.android.leji.mine.ui.LogisticActivity;
import com.android.leji.point.bean.PointOrderBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @BindView(R.id.tv_good_name)
    TextView mTvGoodName;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_price)
    TextView mTvPoints;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderSn;
    @BindView(R.id.tv_order_create_date)
    TextView mTvOrderDate;
    @BindView(R.id.iv_arr_right)
    ImageView mIvArr;

    /**
     * Null when the intent carries no order under "id". In that case onCreate leaves every view
     * unfilled, and the click handler does nothing.
     */
    private PointOrderBean mInfo;
    /**
     * Set only by the logistics response. Until that arrives, or when the order has no shipping,
     * it is null, and a click passes null to LogisticActivity.launch.
     */
    private LogisticsBean mLogisticsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_point_order_detail);
        initToolBar("兑换详情");
        mInfo = getIntent().getParcelableExtra("id");
        // Needs an order with at least one goods entry; only entry 0 is displayed.
        if (mInfo != null && mInfo.getGoodsList().size() > 0) {
            PointOrderBean.GoodsListBean item = mInfo.getGoodsList().get(0);
            Glide.with(mContext).load(item.getGoodsImage()).into(mIvIcon);
            mTvGoodName.setText(item.getGoodsName());
            mTvDesc.setText(item.getGoodsDesc());
            // An integral of 0 shows points alone. Otherwise both amounts are joined, e.g. points
            // 100 and integral 5 give "100积分+5乐豆", with each number formatted by
            // AmountUtil.getIntValue.
            if (item.getGoodsIntegral() == 0)
                mTvPoints.setText(AmountUtil.getIntValue(item.getGoodsPoints()) + "积分");
            else
                mTvPoints.setText(AmountUtil.getIntValue(item.getGoodsPoints()) + "积分+" + AmountUtil.getIntValue(item.getGoodsIntegral()) + "乐豆");

            // These two are the initial values; a logistics response with at least one tracking
            // entry overwrites them.
            mTvState.setText(mInfo.getStateStr());
            mTvTime.setText(mInfo.getCtimeStr());
            mTvName.setText(mInfo.getTrueName());
            mTvPhone.setText(mInfo.getMobPhone());
            mTvAddress.setText(mInfo.getAreaInfo() + "  " + mInfo.getAddress());
            mTvOrderSn.setText("订单编号:" + mInfo.getSn());
            mTvOrderDate.setText("兑换时间:" + mInfo.getCtimeStr());

            // The arrow and the logistics fetch go together, so only orders with shipping get
            // tracking data.
            if (mInfo.isHasShipping()) {
                mIvArr.setVisibility(View.VISIBLE);
                getLogistics();
            } else {
                mIvArr.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.rl_logistics_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_logistics_container:
                // Shipping is rechecked here, so orders without shipping ignore taps on the row.
                if (mInfo != null && mInfo.isHasShipping()) {
                    LogisticActivity.launch(mContext, mLogisticsBean);
                }
                break;
        }
    }

    /**
     * Posts the order's shipping channel and code as the request body. The subscription is bound
     * to DESTROY, so no callback touches the views after the activity is destroyed.
     */
    private void getLogistics() {
        String url = API.POINT_LOGISTICS;
        Map<String, Object> params = new HashMap<>();
        params.put("shippingChannel", mInfo.getShippingChannel());
        params.put("shippingCode", mInfo.getShippingCode());

        RetrofitUtils.getApi().getLogisticsInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<LogisticsBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<LogisticsBean> logisticsBeanResponseBean) throws Throwable {
                        mLogisticsBean = logisticsBeanResponseBean.getData();
                        // The tracking entries sit inside the inner data. When that list is null
                        // or empty, the state and time texts from onCreate stay as they were.
                        List<LogisticsBean.DataListBean> items = logisticsBeanResponseBean.getData().getData();
                        if (items != null && items.size() > 0) {
                            mTvState.setText(items.get(0).getContext());
                            mTvTime.setText(items.get(0).getTime());
                        }
                    }
                });
    }

    /**
     * Stores the order under "id", the same key onCreate reads back.
     */
    public static void launch(Context context, PointOrderBean info) {
        Intent intent = new Intent(context, PointOrderDetailActivity.class);
        intent.putExtra("id", info);
        context.startActivity(intent);
    }
}
