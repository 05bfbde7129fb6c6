/*
 * Shows the details of one IntegralListBean record. launch stores the bean in a static field and
 * starts the activity. onCreate binds the layout and copies the bean's fields into the bound text
 * views. Rows for order number, goods, order amount and buyer are hidden when their string is
 * empty, so each record shows only the parts it has. The static field is the only link between
 * launch and onCreate, so launch must run first for anything to be filled in.
 */
package com.android.leji.mine.ui;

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
import com.android.leji.mine.bean.IntegralListBean;

import java.math.BigDecimal;

public class AssetsRecordDetailActivity extends BaseActivity {
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_get)
    TextView mTvGet;
    @BindView(R.id.tv_way)
    TextView mTvWay;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_buyer)
    TextView mTvBuyer;
    @BindView(R.id.rl_way_container)
    RelativeLayout mWayContainer;
    @BindView(R.id.rl_time_container)
    RelativeLayout mTimeContainer;
    @BindView(R.id.rl_code_container)
    RelativeLayout mCodeContainer;
    @BindView(R.id.mall_info_container)
    RelativeLayout mMallInfoContainer;
    @BindView(R.id.price_container)
    RelativeLayout mPriceContainer;
    @BindView(R.id.buyer_container)
    RelativeLayout mBuyerContainer;

    /**
     * Set by launch and read in onCreate. Nothing travels in the Intent, so when this is null
     * onCreate leaves every view at its layout default.
     */
    private static IntegralListBean mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_assets_record_detail);
        initToolBar("收支明细");
        if (mInfo != null) {
            mTvWay.setText(mInfo.getActionName());
            // Zero counts as a decrease: only a strictly positive integral gets the increase text.
            if (mInfo.getIntegral()>0){
                mTvGet.setText("乐豆增加");
            }else {
                mTvGet.setText("乐豆减少");
            }
            // The amount text is the BigDecimal's string form of the raw integral, sign included,
            // so a decrease of 5 shows as -5.
            BigDecimal  money = new BigDecimal(mInfo.getIntegral());
            mTvNum.setText(money.toString());
            mTvTime.setText(mInfo.getCreateTime());
            // Each optional row follows the same rule: a null or empty string hides the whole
            // container, otherwise the text view is filled. The way and time rows are never
            // hidden.
            if (TextUtils.isEmpty(mInfo.getOrderSn())){
                mCodeContainer.setVisibility(View.GONE);
            }else {
                mTvCode.setText(mInfo.getOrderSn());
            }
            if (TextUtils.isEmpty(mInfo.getGoodsName())){
                mMallInfoContainer.setVisibility(View.GONE);
            }else {
                mTvShopName.setText(mInfo.getGoodsName());
            }
            if (TextUtils.isEmpty(mInfo.getOrderAmount())){
                mPriceContainer.setVisibility(View.GONE);
            }else {
                mTvPrice.setText(mInfo.getOrderAmount());
            }
            if (TextUtils.isEmpty(mInfo.getBuyerName())){
                mBuyerContainer.setVisibility(View.GONE);
            }else {
                mTvBuyer.setText(mInfo.getBuyerName());
            }

        }
    }

    /**
     * Stores info before starting the activity, so if two launches happen before onCreate runs,
     * the later call's bean is the one shown.
     */
    public static void launch(Context context, IntegralListBean info) {
        mInfo = info;
        Intent intent = new Intent(context, AssetsRecordDetailActivity.class);
        context.startActivity(intent);
    }
}
