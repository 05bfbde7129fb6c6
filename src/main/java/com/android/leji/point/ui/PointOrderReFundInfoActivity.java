/*
 * Shows a finished return for a points order. launch hands the order over through a static field,
 * not the intent, and starts the screen only when the order is non-null. onCreate then calls
 * refreshUI, which fills the status, reason, refunded points, apply time, order number and the
 * first goods item's views.
 */
package com.android.leji.point.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.point.bean.PointOrderBean;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;

public class PointOrderReFundInfoActivity extends BaseActivity {
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_refund_fail)
    TextView mTvfail;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    @BindView(R.id.tv_refund_money)
    TextView mTvRefundMoney;
    @BindView(R.id.tv_refund_time)
    TextView mTvRefundTime;
    @BindView(R.id.tv_refund_id)
    TextView mTvRefundId;


    /**
     * Static and written only by launch, so every instance reads whatever order launch stored
     * last. When it is null, onCreate leaves the layout unfilled.
     */
    private static PointOrderBean mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_point_order_re_fund_info);
        initToolBar("退货详情");
        if (mInfo != null) {
            refreshUI();
        }
    }

    private void refreshUI() {
        // The failure text is hidden and the state is fixed to "退货成功" without looking at any order
        // field.
        mTvfail.setVisibility(View.GONE);
        mTvTime.setText(mInfo.getReturnApplyFinishTimeStr());
        mTvState.setText("退货成功");
        // A null or empty reason shows the placeholder line; any other reason is shown after its
        // label.
        if (TextUtils.isEmpty(mInfo.getReturnApplyReason()))
            mTvRefundReason.setText("退款原因:  买家未填写退款原因");
        else
            mTvRefundReason.setText("退货原因:  " + mInfo.getReturnApplyReason());
        // Refunded points come from goods entry 0, formatted by getIntValue and inserted into the
        // rmb_str resource. This assumes the goods list has at least one entry.
        mTvRefundMoney.setText("退货积分:  " + getString(R.string.rmb_str, AmountUtil.getIntValue(mInfo.getGoodsList().get(0).getGoodsPoints())));
        mTvRefundTime.setText("申请时间:  " + mInfo.getReturnApplyTime());
        mTvRefundId.setText("订单编号:  " + mInfo.getSn());
        PointOrderBean.GoodsListBean item = mInfo.getGoodsList().get(0);
        Glide.with(mContext).load(item.getGoodsImage()).into(mIvIcon);
        mTvName.setText(item.getGoodsName());
        mTvDesc.setText(item.getGoodsDesc());
        // Unlike the refund line, the raw points value is shown here, turned into text by
        // concatenation and not formatted by getIntValue.
        mTvPrice.setText(item.getGoodsPoints() + "");
    }

    /**
     * With a null order, nothing starts, but the static field is still overwritten with null.
     */
    public static void launch(Context context, PointOrderBean info) {
        mInfo = info;
        if (mInfo != null) {
            Intent intent = new Intent(context, PointOrderReFundInfoActivity.class);
            context.startActivity(intent);
        }
    }
}
