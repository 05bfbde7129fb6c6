/*
 * Lets the user pick a date range for an ad slot on a two-month calendar and passes the choice on
 * to the payment screen. onCreate reads the slot and video from the intent and computes a query
 * window, then getData fetches per-day availability; setUI marks sold-out days as busy and
 * configures the picker. The picker callbacks keep the latest selected range in mSelectedDays,
 * which the confirm button checks before submit launches AdPositiomPayActivity with the first and
 * last selected day.
 */
package com.android.leji.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.calendar.DatePickerController;
import com.android.calendar.DayPickerView;
import com.android.calendar.SimpleMonthAdapter;
import com.android.common.JTime;
import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mine.bean.MonthPlantBean;
import com.android.leji.mine.bean.SortBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AdPositionCalendarActivity extends BaseActivity {
    @BindView(R.id.picker_calendar)
    DayPickerView mPickerCalendar;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    private String mBannerName;
    private String mBannerImage;
    private String mEnd;
    private String mStart;
    private String mVideoId;
    private SortBean mSortBean;

    /**
     * Latest range from the picker; null until a range is chosen and emptied when a single day is
     * tapped, so confirm then refuses.
     */
    private List<SimpleMonthAdapter.CalendarDay> mSelectedDays;

    public static final String BANNERNAME = "bannerName";
    public static final String BANNERIAMGE = "bannerImage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_ad_position_calendar);
        initToolBar("选择日期");
        mTvRight.setText("确定");
        mTvRight.setVisibility(View.VISIBLE);
        Intent intent = this.getIntent();
        // The slot and video use the literal keys "bean" and "videoId", while the banner fields
        // use the constants above.
        mSortBean = intent.getParcelableExtra("bean");
        mVideoId = intent.getStringExtra("videoId");
        mBannerName = intent.getStringExtra(BANNERNAME);
        mBannerImage = intent.getStringExtra(BANNERIAMGE);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar =Calendar.getInstance();
        // The window runs from day 1 of the current month to day 1 of the month two later;
        // Calendar.add rolls the year over, so a window starting in November ends on January 1 of
        // the next year.
        calendar.set(Calendar.DATE,1);
        mStart = simpleDateFormat.format(calendar.getTime());
        calendar.add(Calendar.MONTH,2);
        mEnd = simpleDateFormat.format(calendar.getTime());
        getData();
    }


    private void getData() {
        preLoad();
        String url = "/leji/app/videoBanner/getMouthBannerLine/v100";
        Map<String, Object> params = new HashMap<>();
        // The server returns per-day counts for this slot across the window.
        params.put("videoBannerProductId", mSortBean.getId());
        params.put("beginDate", mStart);
        params.put("endDate", mEnd);

        RetrofitUtils.getApi().getMonthPlate(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new CallBack<ResponseBean<List<MonthPlantBean>>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<List<MonthPlantBean>> listResponseBean) throws Throwable {
                setUI(listResponseBean.getData());
                postLoad();
            }

            @Override
            public void onErrorResponse(Throwable throwable) {
                super.onErrorResponse(throwable);
                postLoad();
            }
        });
    }

    /**
     * Builds the picker model starting at the current month (Calendar.MONTH is zero-based),
     * showing two months and allowing ranges of 2 to 4 days.
     */
    private void setUI(List<MonthPlantBean> data) {
        DayPickerView.DataModel dataModel = new DayPickerView.DataModel();
        dataModel.yearStart = Calendar.getInstance().get(Calendar.YEAR);
        dataModel.monthStart = Calendar.getInstance().get(Calendar.MONTH);
        dataModel.monthCount = 2;
        dataModel.leastDaysNum = 2;
        dataModel.mostDaysNum = 4;
        dataModel.defTag = "可选";
        //特殊不可选日期

        if (data != null && data.size() > 0) {
            List<SimpleMonthAdapter.CalendarDay> busyDays = new ArrayList<>();
            for (MonthPlantBean clickableBean : data) {
                int num = clickableBean.getNum();
                // A day with zero or fewer remaining places is tagged "禁用" and added as busy; if
                // the server returns nothing, no day is blocked.
                if (num <= 0) {
                    long date = clickableBean.getLineDate();
                    String g = JTime.format(new Date(date),"yyyy-MM-dd");
                    Log.i("tag",g+" long:"+date);
                    SimpleMonthAdapter.CalendarDay calendarDay = new SimpleMonthAdapter.CalendarDay(date);
                    calendarDay.setTag("禁用");
                    busyDays.add(calendarDay);
                }
            }
            dataModel.busyDays = busyDays;
        }


        mPickerCalendar.setParameter(dataModel, new DatePickerController() {
            // A single-day tap empties the stored list in place, so a partial selection cannot be
            // confirmed.
            @Override
            public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay day) {
                //单选
                if (mSelectedDays != null)
                    mSelectedDays.clear();

            }

            @Override
            public void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays) {
                mSelectedDays = selectedDays;
            }

            @Override
            public void alertSelectedFail(FailEven even) {
            }
        });
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // At least two days must be selected, matching leastDaysNum.
        if(mSelectedDays==null||mSelectedDays.size()<2){
            JToast.show("请选择日期");
        }else{
            submit();
        }
    }

    private void submit() {
        // Start and end are taken from the first and last entries of the selection list.
        String start = JTime.format(mSelectedDays.get(0).getDate(),"yyyy-MM-dd");
        String end = JTime.format(mSelectedDays.get(mSelectedDays.size()-1).getDate(),"yyyy-MM-dd");

        Map<String, Object> params = new HashMap<>();

        params.put("videoId", mVideoId);
        params.put("videoBannerProductId", mSortBean.getId());
        params.put("beginDate", start);
        params.put("endDate", end);
        long startTime=  mSelectedDays.get(0).getDate().getTime();
        long endTime=mSelectedDays.get(mSelectedDays.size()-1).getDate().getTime();
        // The day count passed on is the number of selected days minus one, e.g. three selected
        // days give 2, which the pay screen multiplies by the unit price.
        AdPositiomPayActivity.launch(mContext,mSortBean,startTime,endTime,mVideoId,mBannerName,mBannerImage,mSelectedDays.size()-1);

    }

}
