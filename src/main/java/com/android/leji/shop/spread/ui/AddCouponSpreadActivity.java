/*
 * Creates or edits a coupon through one form. With a nonzero id it loads the coupon and fills the
 * form; otherwise it starts blank on the all-store type. Picked goods ids are held in mGoodsIds
 * and their count is shown in mTvGoods. On 保存, checkInfo validates the fields in a fixed order,
 * builds one parameter map and posts it, and a successful response closes the screen.
 */
package com.android.leji.shop.spread.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.DateUtils;
import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.JWindows;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.spread.bean.CouponDetailBean;
import com.android.leji.utils.AmountUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 添加/编辑优惠券: type 6 全店通用, type 7 指定商品 (picked in CouponSelectActivity, back by RxBus
 * Constants.COUPON_TO_GOODS). A saved coupon asks the coupon lists to reload (RxBus Constants.ADD_COUPON_SUCCEED).
 */
public class AddCouponSpreadActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.edt_title)
    EditText mEdtTitle;
    @BindView(R.id.edt_price)
    EditText mEdtPrice;
    @BindView(R.id.edt_min_pay)
    EditText mEdtMinPay;
    @BindView(R.id.edt_amount)
    EditText mEdtAmount;
    @BindView(R.id.edt_get_max)
    EditText mEdtGetMax;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.rb_all)
    RadioButton mRbAll;
    @BindView(R.id.rb_goods)
    RadioButton mRbGoods;
    @BindView(R.id.tv_goods)
    TextView mTvGoods;

    /**
     * 0 means a new coupon; any other value is an existing coupon id that getData loads and
     * checkInfo sends back as id.
     */
    private long mId;
    /**
     * Replaced by a fresh list whenever ids arrive from the picker or from the server. Its size
     * drives the label, and an empty list blocks saving in goods mode.
     */
    private List<Long> mGoodsIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_add_coupon_spread);
        // A missing extra also yields 0, so launching without an id opens the add form.
        mId = getIntent().getLongExtra("id", 0);
        initToolBar(mId == 0 ? "添加优惠券" : "编辑优惠券");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
        // Defaults to the all-store type and shows a zero count until a picker result or loaded
        // data changes them.
        mRbAll.setChecked(true);
        showGoods();
        initObserver();
        if (mId != 0) {
            getData();
        }
    }

    private void initObserver() {
        // Receives every ResponseBean on the bus but reacts only to COUPON_TO_GOODS.
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so the bus
        // stops calling into it.
        RxBus.getDefault().toObservable(ResponseBean.class)
                .compose(RxUtil.<ResponseBean>io())
                .compose(this.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void accept(ResponseBean responseBean) throws Exception {
                        if (responseBean.getCode() == Constants.COUPON_TO_GOODS) {
                            // The data must be a non-null List: null makes the ArrayList copy
                            // throw, and a non-List fails the cast. Element types are not checked
                            // here. Copying keeps later changes to the posted list out of this
                            // form.
                            mGoodsIds = new ArrayList<>((List<Long>) responseBean.getData());
                            // Receiving picked goods switches the form to the goods-only type.
                            mRbGoods.setChecked(true);
                            showGoods();
                        }
                    }
                });
    }

    private void getData() {
        String url = "/leji/api/v1/store/coupon/" + mId;
        RetrofitUtils.getApi().getCouponSpreadDetail(url, MyApp.getUserToken())
                .compose(RxUtil.<ResponseBean<CouponDetailBean>>io())
                .compose(this.<ResponseBean<CouponDetailBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<CouponDetailBean>>() {
                    @Override
                    public void onNextResponse(ResponseBean<CouponDetailBean> response) throws Throwable {
                        fillUI(response.getData());
                    }
                });
    }

    private void fillUI(CouponDetailBean data) {
        mEdtTitle.setText(data.getTitle());
        // Price and minimum spend pass through AmountUtil.getIntValue2 before display, while
        // amount and getMax are shown as plain numbers.
        mEdtPrice.setText(AmountUtil.getIntValue2(data.getPrice()));
        mEdtMinPay.setText(AmountUtil.getIntValue2(data.getMinPay()));
        mEdtAmount.setText(String.valueOf(data.getAmount()));
        mEdtGetMax.setText(String.valueOf(data.getGetMax()));
        // checkInfo later reads these strings back through DateUtils.StringToDate, so they must be
        // in a form it accepts, like the picker's output.
        mTvStartTime.setText(data.getBeginTimeStr());
        mTvEndTime.setText(data.getEndTimeStr());
        // The list is rebuilt from scratch, and a null goods list from the server leaves it empty.
        mGoodsIds = new ArrayList<>();
        if (data.getGoodsList() != null) {
            for (CouponDetailBean.GoodsInfoBean goods : data.getGoodsList()) {
                mGoodsIds.add(goods.getGoodsId());
            }
        }
        // Type 7 selects goods-only; any other type, including 6, shows as all-store.
        if (data.getType() == 7) {
            mRbGoods.setChecked(true);
        } else {
            mRbAll.setChecked(true);
        }
        showGoods();
    }

    private void showGoods() {
        // For example, 3 ids show 已选择3件商品. The count is shown even in all-store mode.
        mTvGoods.setText("已选择" + mGoodsIds.size() + "件商品");
    }

    @OnClick({R.id.tv_right, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                showPvTime(mTvStartTime);
                break;
            case R.id.tv_end_time:
                showPvTime(mTvEndTime);
                break;
            case R.id.tv_goods:
                // Hands over the current list. The ids that come back replace it rather than merge
                // with it (see the observer).
                CouponSelectActivity.launch(mContext, mGoodsIds);
                break;
            case R.id.tv_right:
                checkInfo();
                break;
        }
    }

    /**
     * Hides the keyboard, then opens a picker for year through minute. Seconds are hidden and the
     * format writes them as a fixed 00, so a pick at 14:05 ends the text with 14:05:00.
     */
    private void showPvTime(final TextView target) {
        JWindows.hideSoftInput(mContext, mEdtTitle);
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                target.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        // The picker always opens at the current time, not at the time already in the target view.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    private void checkInfo() {
        // Checks run in form order and stop at the first failure, so each tap shows only one
        // toast.
        String title = mEdtTitle.getText().toString().trim();
        String price = mEdtPrice.getText().toString().trim();
        String minPay = mEdtMinPay.getText().toString().trim();
        String amount = mEdtAmount.getText().toString().trim();
        String getMax = mEdtGetMax.getText().toString().trim();
        Date begin = DateUtils.StringToDate(mTvStartTime.getText().toString());
        Date end = DateUtils.StringToDate(mTvEndTime.getText().toString());
        if (JString.isBlank(title)) {
            JToast.show("请输入优惠券名称");
            return;
        }
        if (JString.isBlank(price)) {
            JToast.show("请输入优惠券面额");
            return;
        }
        if (JString.isBlank(minPay)) {
            JToast.show("请输入使用门槛");
            return;
        }
        if (JString.isBlank(amount)) {
            JToast.show("请输入发放数量");
            return;
        }
        if (JString.isBlank(getMax)) {
            JToast.show("请输入每人限领数量");
            return;
        }
        if (begin == null) {
            JToast.show("请选择开始时间");
            return;
        }
        if (end == null) {
            JToast.show("请选择结束时间");
            return;
        }
        // End must be strictly later than begin; equal times are rejected too.
        if (begin.getTime() >= end.getTime()) {
            JToast.show("结束时间必须大于开始时间");
            return;
        }
        boolean forGoods = mRbGoods.isChecked();
        // Goods-only coupons need at least one picked id; all-store coupons ignore the list.
        if (forGoods && mGoodsIds.isEmpty()) {
            JToast.show("请选择指定商品");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // If any of the four parses fails, the same amount message shows, even for the count
        // fields. For example, an amount of 1.5 makes Integer.parseInt throw.
        try {
            // The id is sent only when editing, so a new coupon goes out without it.
            if (mId != 0) {
                params.put("id", mId);
            }
            params.put("title", title);
            params.put("price", Double.parseDouble(price));
            params.put("minPay", Double.parseDouble(minPay));
            params.put("amount", Integer.parseInt(amount));
            params.put("getMax", Integer.parseInt(getMax));
        } catch (NumberFormatException e) {
            JToast.show("请输入正确金额");
            return;
        }
        params.put("beginTime", begin.getTime());
        params.put("endTime", end.getTime());
        params.put("type", forGoods ? 7 : 6);
        // Ids picked earlier are not sent if the user switched back to all-store before saving.
        if (forGoods) {
            params.put("goodsIds", mGoodsIds);
        }
        // Paired with postLoad in onFinishResponse below.
        preLoad();
        // Unlike in getData, the token here is part of the query string.
        String url = "/leji/api/v1/store/coupon?userToken=" + MyApp.getUserToken();
        RetrofitUtils.getApi().addCouponSpread(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("保存成功");
                        // The posted bean carries only a code. This activity's own observer
                        // filters on COUPON_TO_GOODS, so it ignores the bean.
                        ResponseBean bean = new ResponseBean();
                        bean.setCode(Constants.ADD_COUPON_SUCCEED);
                        RxBus.getDefault().post(bean);
                        finish();
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        postLoad();
                    }
                });
    }

    /**
     * Pass 0 to open the add form, or an existing coupon id to load and edit that coupon.
     */
    public static void launch(Context context, long id) {
        Intent intent = new Intent(context, AddCouponSpreadActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
