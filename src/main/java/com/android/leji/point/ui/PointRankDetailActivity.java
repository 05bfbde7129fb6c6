/*
 * Shows one points ledger record that arrives as a Parcelable extra under "id". It displays a
 * signed amount with an increase or decrease label, the stage text and the creation time. The
 * order-number row and the goods row each appear only when the record carries that data.
 */
package com.android.leji.point.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.point.bean.PointRankBean;
import com.android.leji.utils.AmountUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PointRankDetailActivity extends BaseActivity {
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_get)
    TextView mTvGet;
    @BindView(R.id.tv_way)
    TextView mTvWay;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rl_orderSn_container)
    RelativeLayout mOrderContainer;
    @BindView(R.id.tv_order_sn)
    TextView mTvOrder;
    @BindView(R.id.rl_good_container)
    RelativeLayout mGoodContainer;
    @BindView(R.id.tv_good_name)
    TextView mTvGoodName;
    private PointRankBean mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_point_rank_detail);
        initToolBar("积分明细详情");
        mInfo = getIntent().getParcelableExtra("id");
        if (mInfo != null) {
            // A nonzero points value takes precedence; otherwise antValue is shown. Positive
            // values get a "+" prefix, e.g. 50 becomes "+" followed by getIntValue(50). A zero
            // antValue is not greater than 0, so it gets no prefix and the decrease label.
            if (mInfo.getPoints() != 0) {
                mTvNum.setText(mInfo.getPoints() > 0 ? "+" + AmountUtil.getIntValue(mInfo.getPoints()) : AmountUtil.getIntValue(mInfo.getPoints()));
                mTvGet.setText(mInfo.getPoints() > 0 ? "积分增加" : "积分减少");
            } else {
                mTvNum.setText(mInfo.getAntValue() > 0 ? "+" + AmountUtil.getIntValue(mInfo.getAntValue()) : AmountUtil.getIntValue(mInfo.getAntValue()));
                mTvGet.setText(mInfo.getAntValue() > 0 ? "积分增加" : "积分减少");
            }

            mTvWay.setText(mInfo.getStageStr());
            // ctime is read as epoch milliseconds and formatted in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(mInfo.getCtime());
            String time = sdf.format(date);
            mTvTime.setText(time);

            // A null or empty order number hides the whole row.
            if (!TextUtils.isEmpty(mInfo.getOrderSn())) {
                mOrderContainer.setVisibility(View.VISIBLE);
                mTvOrder.setText(mInfo.getOrderSn());
            } else {
                mOrderContainer.setVisibility(View.GONE);
            }

            // Only the first goods name is shown. A null or empty list hides the row.
            if (mInfo.getGoodsList() != null && mInfo.getGoodsList().size() > 0) {
                mGoodContainer.setVisibility(View.VISIBLE);
                mTvGoodName.setText(mInfo.getGoodsList().get(0).getName());
            } else {
                mGoodContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the record under "id", the key onCreate reads.
     */
    public static void launch(Context context, PointRankBean info) {
        Intent intent = new Intent(context, PointRankDetailActivity.class);
        intent.putExtra("id", info);
        context.startActivity(intent);
    }
}
