// Working replacement of the month/day range picker's SimpleMonthAdapter (com.android.calendar) written for this app: one drawn month per row; taps pick the first and last day of a range.
package com.android.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder> {

    /** One day of the calendar, with an optional tag drawn under it. */
    public static class CalendarDay {

        private final int mYear;
        private final int mMonth;
        private final int mDay;
        private String mTag;

        public CalendarDay(long timeInMillis) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMillis);
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        CalendarDay(int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
        }

        public void setTag(String tag) {
            mTag = tag;
        }

        /** Midnight at the start of the day, local time. */
        public Date getDate() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(mYear, mMonth, mDay);
            return calendar.getTime();
        }

        int key() {
            return mYear * 10000 + mMonth * 100 + mDay;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(MonthView view) {
            super(view);
        }
    }

    private final Context mContext;
    private final DayPickerView.DataModel mModel;
    private final DatePickerController mController;
    private final Map<Integer, CalendarDay> mBusyDays = new HashMap<>();
    private final int mToday;
    private CalendarDay mFirst;
    private CalendarDay mLast;

    public SimpleMonthAdapter(Context context, DayPickerView.DataModel model, DatePickerController controller) {
        mContext = context;
        mModel = model;
        mController = controller;
        if (model.busyDays != null) {
            for (CalendarDay day : model.busyDays) {
                mBusyDays.put(day.key(), day);
            }
        }
        mToday = new CalendarDay(System.currentTimeMillis()).key();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MonthView view = new MonthView(mContext);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int months = mModel.yearStart * 12 + mModel.monthStart + position;
        ((MonthView) holder.itemView).setMonth(months / 12, months % 12);
    }

    @Override
    public int getItemCount() {
        return Math.max(0, mModel.monthCount);
    }

    private boolean isAvailable(int key) {
        return key >= mToday && !mBusyDays.containsKey(key);
    }

    /** First tap (or a tap before the first day) starts a range; the next one ends and checks it. */
    private void onDayTapped(CalendarDay day) {
        if (!isAvailable(day.key())) {
            mController.alertSelectedFail(DatePickerController.FailEven.BUSY_DAY);
            return;
        }
        if (mFirst == null || mLast != null || day.key() < mFirst.key()) {
            mFirst = day;
            mLast = null;
            mController.onDayOfMonthSelected(day);
            notifyDataSetChanged();
            return;
        }
        List<CalendarDay> range = new ArrayList<>();
        Calendar cursor = Calendar.getInstance();
        cursor.setTime(mFirst.getDate());
        CalendarDay current = mFirst;
        while (current.key() <= day.key()) {
            range.add(current);
            cursor.add(Calendar.DAY_OF_MONTH, 1);
            current = new CalendarDay(cursor.get(Calendar.YEAR), cursor.get(Calendar.MONTH), cursor.get(Calendar.DAY_OF_MONTH));
        }
        DatePickerController.FailEven fail = null;
        for (CalendarDay inRange : range) {
            if (!isAvailable(inRange.key())) {
                fail = DatePickerController.FailEven.BUSY_DAY;
            }
        }
        if (fail == null && range.size() < mModel.leastDaysNum) {
            fail = DatePickerController.FailEven.TOO_FEW_DAYS;
        } else if (fail == null && mModel.mostDaysNum > 0 && range.size() > mModel.mostDaysNum) {
            fail = DatePickerController.FailEven.TOO_MANY_DAYS;
        }
        if (fail != null) {
            mController.alertSelectedFail(fail);
            return;
        }
        mLast = day;
        mController.onDateRangeSelected(range);
        notifyDataSetChanged();
    }

    /** Draws one month: title, weekday names, and a 7-column grid of days with their tags. */
    private class MonthView extends View {

        private final float mDensity;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int mYear;
        private int mMonth;
        private int mOffset;
        private int mDays;

        MonthView(Context context) {
            super(context);
            mDensity = context.getResources().getDisplayMetrics().density;
            mPaint.setTextAlign(Paint.Align.CENTER);
        }

        void setMonth(int year, int month) {
            mYear = year;
            mMonth = month;
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, 1);
            mOffset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            mDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            requestLayout();
            invalidate();
        }

        private float titleHeight() {
            return 72 * mDensity;
        }

        private float rowHeight() {
            return 52 * mDensity;
        }

        private int rows() {
            return (mOffset + mDays + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (titleHeight() + rows() * rowHeight()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cell = getWidth() / 7f;
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(16 * mDensity);
            canvas.drawText(mYear + "年" + (mMonth + 1) + "月", getWidth() / 2f, 28 * mDensity, mPaint);
            mPaint.setTextSize(13 * mDensity);
            mPaint.setColor(Color.GRAY);
            String[] week = {"日", "一", "二", "三", "四", "五", "六"};
            for (int i = 0; i < 7; i++) {
                canvas.drawText(week[i], cell * (i + 0.5f), 60 * mDensity, mPaint);
            }
            for (int day = 1; day <= mDays; day++) {
                int index = mOffset + day - 1;
                float cx = cell * (index % 7 + 0.5f);
                float top = titleHeight() + index / 7 * rowHeight();
                int key = mYear * 10000 + mMonth * 100 + day;
                boolean end = mFirst != null && (key == mFirst.key() || (mLast != null && key == mLast.key()));
                boolean inside = mFirst != null && mLast != null && key > mFirst.key() && key < mLast.key();
                if (end || inside) {
                    mPaint.setColor(end ? 0xFFFF6A3C : 0xFFFFE0D6);
                    canvas.drawRect(cx - cell / 2, top + 2 * mDensity, cx + cell / 2, top + rowHeight() - 2 * mDensity, mPaint);
                }
                boolean available = isAvailable(key);
                mPaint.setColor(end ? Color.WHITE : available ? Color.BLACK : Color.LTGRAY);
                mPaint.setTextSize(15 * mDensity);
                canvas.drawText(String.valueOf(day), cx, top + 24 * mDensity, mPaint);
                CalendarDay busy = mBusyDays.get(key);
                String tag = busy != null ? busy.mTag : available ? mModel.defTag : null;
                if (tag != null) {
                    mPaint.setTextSize(10 * mDensity);
                    mPaint.setColor(end ? Color.WHITE : busy != null ? Color.GRAY : 0xFF2DB84D);
                    canvas.drawText(tag, cx, top + 42 * mDensity, mPaint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && event.getY() >= titleHeight()) {
                int column = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
                int row = (int) ((event.getY() - titleHeight()) / rowHeight());
                int day = row * 7 + column - mOffset + 1;
                if (day >= 1 && day <= mDays) {
                    playSoundEffect(android.view.SoundEffectConstants.CLICK);
                    onDayTapped(new CalendarDay(mYear, mMonth, day));
                }
            }
            return super.onTouchEvent(event);
        }
    }
}
