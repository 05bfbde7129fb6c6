/*
 * Runs a per-second countdown inside an inflated layout of day, hour, minute, second and state
 * labels. init picks a phase from the start time, end time and state, and stores the seconds left.
 * Attaching to a window calls start, which subscribes to a ticker that passes mLongTime down to 0
 * to setTime on the main thread. When the before-start phase ends it chains straight into the
 * running phase; detaching disposes whichever subscription is current.
 */
package com.android.leji.views;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.JLog;
import com.android.leji.R;
import com.android.leji.retrofit.SimpleCallBack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 自定义倒计时View
 */

public class TimerView extends LinearLayout {

    private Context mContext;
    private TextView mTvSecond;
    private TextView mTvMinute;
    private TextView mTvHour;
    private TextView mTvDay;
    private TextView mTvState;


    private Observable<Long> mObservable;
    /**
     * Seconds to count in the current phase; 0 until init or the phase switch sets it.
     */
    private long mLongTime;

    private long mStartTime;
    private long mEndTime;

    /**
     * Phase: 0 before start, 1 running until the end, 2 ended; it picks the label and colors and
     * decides whether a finished countdown chains on.
     */
    private int mCountDowmType = 2;
    private Disposable mDiaposable;

    public TimerView(Context context) {
        this(context, null);
    }

    public TimerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.layout_time_view, this, false);
        addView(view);
        mTvDay = (TextView) view.findViewById(R.id.tv_day);
        mTvHour = (TextView) view.findViewById(R.id.tv_hour);
        mTvMinute = (TextView) view.findViewById(R.id.tv_minute);
        mTvSecond = (TextView) view.findViewById(R.id.tv_second);
        mTvState = (TextView) view.findViewById(R.id.tv_sec_state);

    }

    public void setTime(long aLong) {


    }

    /**
     * One color goes to the four number labels and to the whole view's background.
     */
    public void setNumberColor(int color) {
        mTvDay.setTextColor(color);
        mTvHour.setTextColor(color);
        mTvMinute.setTextColor(color);
        mTvSecond.setTextColor(color);
        this.setBackgroundColor(color);

    }

    /**
     * Times are epoch milliseconds compared with the system clock. Example: a start 10,500 ms away
     * gives phase 0 and mLongTime 10; a start only 800 ms away fails the over-one-second test and,
     * if the end is still ahead, falls to phase 1. State 3, or a clock past the end, gives phase 2
     * with mLongTime 0. init does not start the ticker.
     */
    public void init(long startTime, long entTime, int state) {
        JLog.e("定时任务开启 -->");
        mLongTime = 0;
        long currTime = System.currentTimeMillis();
        mStartTime = startTime;
        mEndTime = entTime;
        long  time = mStartTime - currTime;
        if (state != 3 && currTime < mStartTime && time > 1000) {
            mCountDowmType = 0;
            mLongTime = (mStartTime - currTime) / 1000;
        } else if (state != 3 && currTime < mEndTime) {
            mCountDowmType = 1;
            mLongTime = (mEndTime - currTime) / 1000;
        } else {
            mCountDowmType = 2;
        }

        mTvState.setVisibility(VISIBLE);

        switch (mCountDowmType) {
            case 0:
                mTvState.setText("距开始还有 : ");
                setNumberColor(Color.parseColor("#23C536"));
                break;
            case 1:
                mTvState.setText("距结束仅剩 : ");
                setNumberColor(Color.parseColor("#ffff4341"));
                break;
            case 2:
                mTvState.setText("活动已结束 : ");
                setNumberColor(Color.parseColor("#ffff4341"));
                break;
        }

    }


    /**
     * 开始倒计时
     */
    private void countDown() {
        // Ticks 0, 1, 2… one second apart from now; taking mLongTime + 1 of them and subtracting
        // yields mLongTime down to 0, e.g. 3 gives 3, 2, 1, 0, then completes. Results are
        // observed on the main thread for the views.
        mObservable = Observable.interval(0, 1, TimeUnit.SECONDS);
        mObservable.take(mLongTime + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return mLongTime - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleCallBack<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        JLog.e("这里回调...");
                        // Kept so cancel can dispose it; a chained phase overwrites it with the
                        // new subscription.
                        mDiaposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        JLog.e("along -->" + aLong);
                        setTime(aLong);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Only the before-start phase chains on, with its follow-up measured from
                        // mStartTime rather than now, e.g. a 3,600,000 ms activity gives 3600;
                        // phase 1 finishing just stops.
                        if (mCountDowmType == 0) {
                            mCountDowmType = 1;
                            mLongTime = (mEndTime - mStartTime) / 1000;
                            countDown();
                        }
                    }
                });


    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        JLog.e("取消定时任务onDetachedFromWindow");
        cancel();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        JLog.e("开始定时任务onAttachedToWindow");
        start();
    }

    public void cancel() {
        JLog.e("在这里回收...");
        // Before the first start there is no subscription, hence the null check.
        if (mDiaposable != null && !mDiaposable.isDisposed()) {
            JLog.e("任务取消啦....");
            mDiaposable.dispose();
        }

    }

    public void start() {
        countDown();
    }
}
