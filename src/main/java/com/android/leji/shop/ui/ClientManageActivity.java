/*
 * Shows store customer analytics in two parts. A date-range summary comes from
 * searchConsumerAnalyze, using the range held in two text views. A fixed weekly breakdown comes
 * once from getConsumerAnalyze into mInfo. The range defaults to the last seven days, is edited
 * through DatePickActivity results, and is queried again only when the search button is tapped.
 * The weekly counts in mInfo also feed the category rows, which open ClientNewActivity with a type
 * code and counts; those rows do nothing until the weekly request has returned.
 */
package com.android.leji.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JString;
import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mine.ui.DatePickActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.bean.ClientByTimeInfo;
import com.android.leji.shop.bean.ClientWeekInfo;
import com.android.leji.utils.AmountUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 描    述: 客户管理
 */

public class ClientManageActivity extends BaseActivity {
    @BindView(R.id.txt_starttime)
    TextView mTvStartTime;
    @BindView(R.id.txt_endtime)
    TextView mTvEndTime;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_user_rate_7)
    TextView mTvUserRate7;
    @BindView(R.id.tv_deal)
    TextView mTvDeal;
    @BindView(R.id.tv_price_rate_7)
    TextView mTvPriceRate7;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_lead_rate_7)
    TextView mTvLeadRate7;
    @BindView(R.id.tv_all_desc)
    TextView mTvAllDesc;
    @BindView(R.id.tv_new_desc)
    TextView mTvNewDesc;
    @BindView(R.id.tv_deal_desc)
    TextView mTvDealDesc;
    @BindView(R.id.tv_look_desc)
    TextView mTvLookDesc;

    /**
     * Weekly breakdown; stays null until getWeekData succeeds, and the new, deal and look rows
     * check it before launching.
     */
    private ClientWeekInfo mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_clientmanage);
        initToolBar("客户管理");

        // initView must run before getData, which reads the date range back from these text views.
        initView();
        getData();
        getWeekData();
    }

    private void getData() {
        // The range comes from the displayed text, so whatever the date picker last returned is
        // what gets queried.
        String startTime = mTvStartTime.getText().toString();
        java.util.Date startData = JString.getDatebyStr(startTime);

        String endTime = mTvEndTime.getText().toString();
        java.util.Date endDate = JString.getDatebyStr(endTime);

        // Equal dates are rejected too, so a single-day range cannot be searched; the toast is
        // shown and no request is sent.
        if (startData.getTime() >= endDate.getTime()) {
            JToast.show("开始时间必须小于结束时间");
            return;
        }

        // preLoad is paired with postLoad in onFinishResponse, which closes the loading state when
        // the callback reports the request finished.
        preLoad();
        String url = "/leji/api/store/searchConsumerAnalyze/v100";
        HashMap<String, Object> params = new HashMap<>();
        // Dates go to the server as the displayed yyyy-MM-dd strings, not as the parsed Date
        // values.
        params.put("startDate", startTime);
        params.put("endDate", endTime);

        RetrofitUtils.getApi()
                .searchConsumerAnalyze(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<ClientByTimeInfo>>io())
                .compose(this.<ResponseBean<ClientByTimeInfo>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ClientByTimeInfo>>() {
                    @Override
                    public void onNextResponse(ResponseBean<ClientByTimeInfo> clientByTimeBeanResponseBean) throws Throwable {
                        ClientByTimeInfo bean = clientByTimeBeanResponseBean.getData();
                        mTvTotal.setText(AmountUtil.getIntValue2(bean.getConsumerTotal()));
                        // The up arrow is fixed text; the rate value is inserted exactly as the
                        // server returns it.
                        mTvUserRate7.setText("↑" + bean.getNewUserNumRate() + "%");
                        mTvDeal.setText(AmountUtil.getValue2(bean.getConsumerUnitPrice()));
                        mTvPriceRate7.setText("↑" + bean.getDay7UnitPriceRate() + "%");
                        // Conversion rate is formatted by AmountUtil.getValue2 before the percent
                        // sign, unlike the seven-day rates, which are used as returned.
                        mTvBack.setText(AmountUtil.getValue2(bean.getConsumerToLeadRate()) + "%");
                        mTvLeadRate7.setText("↑" + bean.getDay7LeadRate() + "%");
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        postLoad();
                    }
                });
    }

    private void getWeekData() {
        String url = "/leji/api/store/getConsumerAnalyze/v100";

        // This request sends no parameters and does not depend on the selected range, so it runs
        // only once, from onCreate.
        RetrofitUtils.getApi()
                .getConsumerAnalyze(url, RetrofitUtils.getBody(null))
                .compose(RxUtil.<ResponseBean<ClientWeekInfo>>io())
                .compose(this.<ResponseBean<ClientWeekInfo>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ClientWeekInfo>>() {
                    @Override
                    public void onNextResponse(ResponseBean<ClientWeekInfo> clientWeekBeanResponseBean) throws Throwable {
                        mInfo = clientWeekBeanResponseBean.getData();
                        mTvAllDesc.setText(mInfo.getConsumerTotal()+"人");
                        mTvNewDesc.setText(mInfo.getNowConsumerNum()+"人");
                        // Html.fromHtml turns the font tag into a colored span, so only the
                        // seven-day count stands out.
                        mTvDealDesc.setText(Html.fromHtml(mInfo.getPayFinishComsumerNum()+"人"+"  7日新增"+ "<font color=\"#14aa00\">"+
                                mInfo.getWeekPayFinishComsumerNum()+"</>人"));
                        mTvLookDesc.setText(Html.fromHtml(mInfo.getViewComsumerNum()+"人"+"  7日新增"+ "<font color=\"#14aa00\">"+
                                mInfo.getWeekViewComsumerNum()+"</>人"));
                    }
                });
    }

    private void initView() {
        // Start date is seven days back and end date is today, giving a default range that passes
        // the start-before-end check.
        mTvStartTime.setText(getPastDate(7));
        mTvEndTime.setText(getPastDate(0));
    }

    /**
     * Moves the calendar back by past days through DAY_OF_YEAR and formats the result as
     * yyyy-MM-dd. Calendar is lenient by default, so going below day 1 rolls into the previous
     * year: on January 3 with past 7, the day becomes -4, which resolves to December 27 of the
     * year before.
     */
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = format.format(today);
        return result;
    }

    @OnClick({R.id.txt_starttime, R.id.txt_endtime, R.id.tv_search, R.id.ll_all_client, R.id.ll_new_client,
            R.id.ll_deal_client, R.id.ll_look_client})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_starttime:
                // 跳转
                Intent intents = new Intent(this, DatePickActivity.class);
                intents.putExtra("date", mTvStartTime.getText().toString());
                // Request code 0 marks the start date and 1 the end date; onActivityResult uses it
                // to pick which field to update.
                startActivityForResult(intents, 0);
                break;
            case R.id.txt_endtime:
                // 跳转
                Intent intente = new Intent(this, DatePickActivity.class);
                intente.putExtra("date", mTvEndTime.getText().toString());
                startActivityForResult(intente, 1);
                break;
            case R.id.tv_search:
                // Re-runs only the range summary; the weekly breakdown is not fetched again.
                getData();
                break;
            case R.id.ll_all_client:
                // Type 0 makes intentActivity send only the title, so no counts go to
                // ClientBuyActivity.
                intentActivity(ClientBuyActivity.class,"全部客户",0,0,0);
                break;
            case R.id.ll_new_client:
                if (mInfo!= null) {
                    // Type codes 1, 2 and 3 select the new, deal and view customer lists in
                    // ClientNewActivity; new customers pass 0 as the seven-day count.
                    intentActivity(ClientNewActivity.class, "新客户", 1, mInfo.getNowConsumerNum(), 0);
                }
                break;
            case R.id.ll_deal_client:
                if (mInfo!= null) {
                    intentActivity(ClientNewActivity.class, "成交客户", 2, mInfo.getPayFinishComsumerNum(), mInfo.getWeekPayFinishComsumerNum());
                }
                break;
            case R.id.ll_look_client:
                if (mInfo!= null) {
                    intentActivity(ClientNewActivity.class, "浏览客户", 3, mInfo.getViewComsumerNum(), mInfo.getWeekViewComsumerNum());
                }
                break;
        }
    }

    /**
     * Puts "type", "allNum" and "newNum" only when type is non-zero; ClientNewActivity reads those
     * keys and defaults type to 1 when it is absent.
     */
    private void intentActivity(Class<?> clazz, String title, int type, int allNum, int newNum) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtra("title", title);
        if (type != 0) {
            intent.putExtra("type", type);
            intent.putExtra("allNum", allNum);
            intent.putExtra("newNum", newNum);
        }
        mContext.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the shown dates unchanged; a changed date takes effect only on
        // the next search tap.
        if (resultCode == RESULT_OK) {
            String date = data.getStringExtra("date");
            // Any request code other than 0 updates the end date.
            if (requestCode == 0) {
                mTvStartTime.setText(data.getStringExtra("date"));
            } else {
                mTvEndTime.setText(data.getStringExtra("date"));
            }
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, ClientManageActivity.class);
        context.startActivity(intent);
    }
}
