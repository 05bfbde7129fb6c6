/*
 * Shows a form for creating or editing one flash-sale offer on a product and submits it to the
 * server. A caller starts it with either a product and spec, which fills the header from those
 * objects, or with an existing offer id, which loads the offer's details and fills both the header
 * and the form. Start and end times come from a picker dialog. On publish, checkInfo validates the
 * inputs in order, stopping at the first failure with a toast. It then posts the offer and
 * announces success on the RxBus.
 */
package com.android.leji.shop.spread.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.DateStyle;
import com.android.common.DateUtils;
import com.android.common.JLog;
import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.JWindows;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.mall.bean.SpecBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.spread.bean.CouponToGoodBean;
import com.android.leji.shop.spread.bean.SecKillBean;
import com.android.leji.utils.AmountUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class AddSecKillActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_spec)
    TextView mTvSpec;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    @BindView(R.id.edt_sec_stock)
    EditText mEdtSecStock;
    @BindView(R.id.edt_sec_price)
    EditText mEdtSecPrice;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_one_max)
    EditText mEdtOneMax;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_ant_value)
    TextView mTvAntValue;
    /**
     * Product passed in create mode; null in edit mode.
     */
    private CouponToGoodBean mGoodInfo;
    private SpecBean mSpecBean;
    /**
     * Id of the offer being edited; 0 means a new offer, which decides both whether details are
     * loaded and whether an id is sent.
     */
    private long mId;
    /**
     * Lowest allowed sale price, taken from the product or from the loaded offer; it stays 0 when
     * neither is set.
     */
    private long mAntValue;
    /**
     * Offer loaded from the server in edit mode; stays null until that request succeeds.
     */
    private SecKillBean mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_add_sec_kill);
        initToolBar("发布设置");

        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("发布");

        mId = getIntent().getLongExtra("id", 0);
        mGoodInfo = getIntent().getParcelableExtra("info");
        mSpecBean = getIntent().getParcelableExtra("spec");

        iniView();
        // Only the id launch sets a nonzero id, so details are fetched only when editing.
        if (mId != 0) {
            getData();
        }
    }

    private void iniView() {
        if (mGoodInfo != null) {
            Glide.with(mContext).load(mGoodInfo.getImage()).into(mIvIcon);
            mTvName.setText(mGoodInfo.getName());
            mTvPrice.setText(AmountUtil.getIntValue2(mGoodInfo.getPrice()));
            // The spec is used only when a product was passed, because this whole block is skipped
            // otherwise.
            if (mSpecBean != null) {
                mTvStock.setText("库存 : " + mSpecBean.getStorage());
            }

            // A value of 0 or less hides the label rather than showing 0.
            if (mGoodInfo.getAntValue() > 0) {
                mTvAntValue.setText(mGoodInfo.getAntValue() + "");
            } else {
                mTvAntValue.setVisibility(View.INVISIBLE);
            }
            mAntValue = mGoodInfo.getAntValue();

            // A spec with a non-blank name replaces the product price with the spec's own amount,
            // so the price shown belongs to the chosen variant.
            if (mSpecBean != null && !JString.isBlank(mSpecBean.getNewSpec())) {
                mTvSpec.setText(mSpecBean.getNewSpec());
                mTvStock.setText("库存 : " + mSpecBean.getStorage());
                mTvPrice.setText(AmountUtil.getIntValue2(mSpecBean.getAmount()));
            } else {
                mTvSpec.setVisibility(View.INVISIBLE);
            }
        }
    }


    private void getData() {
        // Tied to the DESTROY event, so a response that arrives after the screen closes is not
        // delivered to these views.
        RetrofitUtils.getApi().getSecGoodsDetail(mId,
                MyApp.getUserToken())
                .compose(RxUtil.<ResponseBean<SecKillBean>>io())
                .compose(this.<ResponseBean<SecKillBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<SecKillBean>>() {
                    @Override
                    public void onNextResponse(ResponseBean<SecKillBean> listResponseBean) throws Throwable {
                        mInfo = listResponseBean.getData();
                        FillUI();
                    }
                });
    }

    private void FillUI() {
        Glide.with(mContext).load(mInfo.getGoodsImage()).into(mIvIcon);
        mTvName.setText(mInfo.getGoodsName());
        mTvStock.setText("库存 : " + mInfo.getGoodsStock());

        if (JString.isBlank(mInfo.getNewSpec())) {
            mTvSpec.setVisibility(View.INVISIBLE);
        } else {
            mTvSpec.setText(mInfo.getNewSpec());
        }
        mTvPrice.setText(AmountUtil.getIntValue2(mInfo.getGoodsPrice()));
        if (mInfo.getGoodsAntValue() > 0) {
            mTvAntValue.setText(mInfo.getGoodsAntValue() + "");
        } else {
            mTvAntValue.setVisibility(View.INVISIBLE);
        }
        mAntValue = mInfo.getGoodsAntValue();


        // Numbers are turned into text with string concatenation, so the fields show their raw
        // values, such as "5".
        mEdtSecStock.setText(mInfo.getNum() + "");
        mEdtSecPrice.setText(mInfo.getPrice() + "");

        // The times are shown in the same text form that checkInfo later parses back into
        // milliseconds.
        mTvStartTime.setText(mInfo.getBeginTimeStr2());
        mTvEndTime.setText(mInfo.getEndTimeStr2());

        mEdtOneMax.setText(mInfo.getLimitNum() + "");
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_right, R.id.ll_good_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                showPvTime(1);
                break;
            case R.id.tv_end_time:
                showPvTime(2);
                break;
            case R.id.ll_good_container:
                launch(mContext, SecKillSelectOneGoodActivity.class);
                break;
            case R.id.tv_right:
                checkInfo();
                break;
        }
    }

    /**
     * type 1 writes the chosen time to the start field and 2 to the end field; any other value
     * writes nothing.
     */
    private void showPvTime(final int type) {
        // Hides the keyboard so the picker is not covered by it.
        JWindows.hideSoftInput(mContext, mEdtSecStock);
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Seconds are always written as 00, because the picker below shows no seconds
                // column.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
                String str_date = sdf.format(date);
                if (type == 1) {
                    mTvStartTime.setText(str_date);
                } else if (type == 2) {
                    mTvEndTime.setText(str_date);
                }
            }

        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        // The picker always opens at the current time, not at the value already in the field.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * Each check returns at its first failure, so the user sees one message at a time.
     */
    private void checkInfo() {
        String stockStr = mEdtSecStock.getText().toString();
        if (JString.isBlank(stockStr)) {
            JToast.show("请设置活动商品库存");
            return;
        }
        // Both stock limits below compare against this value; for example, an offer stock of 50 on
        // a spec with a storage of 30 is rejected.
        long stock = Long.parseLong(stockStr);

        // In create mode the limit is the spec's storage; in edit mode it is the loaded offer's
        // goods stock.
        if (mSpecBean != null) {
            if (stock > mSpecBean.getStorage()) {
                JToast.show("活动库存不能大于商品库存");
                return;
            }
        }

        if (mInfo != null) {
            if (stock > mInfo.getGoodsStock()) {
                JToast.show("活动库存不能大于商品库存");
                return;
            }
        }

        String price = mEdtSecPrice.getText().toString();
        if (JString.isBlank(price)) {
            JToast.show("请输入活动商品价格");
            return;
        }

        // The price is compared as a double against the ant value; for example, "9.9" against an
        // ant value of 10 is rejected, while "10" passes.
        if(Double.parseDouble(price) <  mAntValue){
            JToast.show("秒杀价不能小于蚂蚁值");
            return;
        }

        String startTimeStr = mTvStartTime.getText().toString();
        if (JString.isBlank(startTimeStr)) {
            JToast.show("请输入活动开始时间");
            return;
        }

        String endTimeStr = mTvEndTime.getText().toString();
        if (JString.isBlank(endTimeStr)) {
            JToast.show("请输入活动结束时间");
            return;
        }

        // Both fields are parsed with the year-to-seconds style and turned into epoch
        // milliseconds, which are the values sent to the server.
        long startTime = DateUtils.StringToDate(startTimeStr, DateStyle.YYYY_MM_DD_HH_MM_SS).getTime();
        long endTime = DateUtils.StringToDate(endTimeStr, DateStyle.YYYY_MM_DD_HH_MM_SS).getTime();
        JLog.e("startTime -->" + startTime + "\n" + "endTime -->" + endTime);
        // Equal start and end times are rejected as well as reversed ones.
        if (startTime >= endTime) {
            JToast.show("结束时间必须大于开始时间");
            return;
        }
        String oneMax = mEdtOneMax.getText().toString();
        if (JString.isBlank(oneMax)) {
            JToast.show("请设置每人限购数量");
            return;
        }

        String url = "/leji/api/v1/store/secGoods?userToken=" + MyApp.getUserToken();
        HashMap<String, Object> params = new HashMap<>();
        // Sending the id makes the request refer to the existing offer; a new offer omits it.
        if (mId != 0) {
            params.put("id", mId);
        }

        params.put("num", stock);
        // Price and per-person limit are sent as the strings typed, while stock and times are sent
        // as numbers.
        params.put("price", price);
        params.put("beginTime", startTime);
        params.put("endTime", endTime);
        params.put("limitNum", oneMax);
        // In create mode the SKU id comes from the spec and in edit mode from the loaded offer. If
        // neither is set, for example when publish is tapped before the details load, nothing is
        // sent and no message is shown.
        if (mSpecBean != null) {
            params.put("goodsSkuId", mSpecBean.getId());
        } else if (mInfo != null) {
            params.put("goodsSkuId", mInfo.getGoodsSkuId());
        } else {
            return;
        }


        RetrofitUtils.getApi().getResult(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("添加活动成功");
                        // After success the list screen is opened and the RxBus event carries only
                        // the ADD_SEC_KILL_GOOD code, which other subscribers can use to react.
                        BaseActivity.launch(mContext, SecKillActivity.class);
                        ResponseBean bean = new ResponseBean();
                        bean.setCode(Constants.ADD_SEC_KILL_GOOD);
                        RxBus.getDefault().post(bean);
                    }
                });
    }


    /**
     * Create mode: the product and spec are passed as parcelable extras and no id is set, so mId
     * stays 0.
     */
    public static void launch(Context context, CouponToGoodBean info, SpecBean specBean) {
        Intent intent = new Intent(context, AddSecKillActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("spec", specBean);
        context.startActivity(intent);
    }

    /**
     * Edit mode: only the offer id is passed, and onCreate loads the rest from the server.
     */
    public static void launch(Context context, long id) {
        Intent intent = new Intent(context, AddSecKillActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
