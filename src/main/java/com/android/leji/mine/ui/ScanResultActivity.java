/*
 * Shows a coupon looked up by the code passed in the launching intent and lets the user redeem it.
 * onCreate reads the code, getData posts it to the server, and a non-null reply is stored in mData
 * and drawn by fillUI. submit then redeems using the serial number held in mData, so it only works
 * after that lookup has filled it in. After a successful redemption a dialog either reopens
 * ScannerActivity for another scan or just closes this screen. Both network calls are tied to the
 * activity's lifetime and are dropped when it is destroyed.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mine.bean.CouponBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ScanResultActivity extends BaseActivity {

    /**
     * Intent extra key that carries the scanned code; launch writes it and onCreate reads it.
     */
    public static final String RESULT = "result";

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    /**
     * Raw scanned text from the intent. It may be null or empty, in which case no lookup is made
     * and the screen keeps its default layout.
     */
    private String mCode;
    /**
     * Coupon returned by the lookup. It stays null until a non-null reply arrives, and submit
     * refuses to run while it is null.
     */
    private CouponBean mData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_scan_result);
        initToolBar("扫一扫");
        mCode = getIntent().getStringExtra(RESULT);
        if (!TextUtils.isEmpty(mCode)) {
            getData();
        }
    }

    private void getData() {
        String url = "/leji/app/userCoupon/getUserCouponBySn/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("sn", mCode);
        // Runs the request through the io setup from RxUtil and disposes the subscription on
        // DESTROY, so the callback cannot touch views after the screen is gone.
        RetrofitUtils.getApi().getCouponBySN(url, RetrofitUtils.getBody(params)).compose(RxUtil.<ResponseBean<CouponBean>>io()).compose(this.<ResponseBean<CouponBean>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(
                new CallBack<ResponseBean<CouponBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<CouponBean> couponBeanResponseBean) throws Throwable {
                        mData = couponBeanResponseBean.getData();
                        // A reply with no data leaves the layout untouched and mData null, so a
                        // later tap on submit shows the invalid-code toast.
                        if (mData != null) {
                            fillUI();
                        }
                    }
                }
        );
    }

    private void fillUI() {
        Glide.with(mContext).load(mData.getLogo()).apply(DefaultImgUtils.getGoodsOptions()).into(mIvIcon);
        mTvName.setText(mData.getName());// 优惠券类型
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // getEndTime is treated as milliseconds since the epoch and formatted as year-month-day in
        // the device's time zone.
        Date endDate = new Date(mData.getEndTime());
        String endTime = sdf.format(endDate);
        mTvDate.setText("使用期限至:" + endTime);//卡券结束日期
        mTvCode.setText(mData.getSn());//卡券编号
        mTvLocation.setText(mData.getShopName());// 卡券地址
        mTvNote.setText(mData.getNote());// 卡券说明
        // An expired coupon (status 2) or a used coupon (state 1) hides both action buttons and
        // shows a message instead. The two checks are independent, so when both hold the second
        // runs last and its used text is what remains.
        if (mData.getStatus() == 2) {
            mTvSubmit.setVisibility(View.GONE);
            mTvCancel.setVisibility(View.GONE);
            mTvState.setVisibility(View.VISIBLE);
            mTvState.setText("该券已过期");
        }
        if (mData.getState() == 1) {
            mTvSubmit.setVisibility(View.GONE);
            mTvCancel.setVisibility(View.GONE);
            mTvState.setVisibility(View.VISIBLE);
            mTvState.setText("该券已使用");
        }
    }

    /**
     * The confirm button redeems the coupon; the cancel button only closes the screen.
     */
    @OnClick({R.id.tv_submit, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    private void submit() {
        // Redeeming needs a loaded coupon. A missing code, or a lookup that has not returned yet,
        // only shows a toast.
        if (TextUtils.isEmpty(mCode) || mData == null) {
            JToast.show("二维码已失效");
            return;
        }
        String url = "/leji/app/userCoupon/chargeOff/v100";
        Map<String, Object> params = new HashMap<>();
        // The coupon's serial number from the server reply is sent, not the raw scanned text.
        params.put("userCouponSn", mData.getSn());
        RetrofitUtils.getApi().couponOff(url, RetrofitUtils.getBody(params)).compose(RxUtil.<ResponseBean<String>>io()).compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(
                new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        // Any successful reply opens the dialog. Its positive button starts a new
                        // ScannerActivity before closing this one, and the negative button only
                        // closes.
                        new AlertDialog.Builder(mContext)
                                .setTitle("核销成功")
                                .setMessage("核销已完成，是否继续核销？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ScannerActivity.launch(mContext);
                                        finish();
                                    }
                                }).
                                setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                }).show();
                    }
                }
        );
    }

    /**
     * Entry point used by ScannerActivity after a successful scan.
     */
    public static void launch(Context context, String code) {
        Intent intent = new Intent(context, ScanResultActivity.class);
        intent.putExtra(RESULT, code);
        context.startActivity(intent);
    }
}
