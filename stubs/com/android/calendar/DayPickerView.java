// Working replacement of the month/day range picker's DayPickerView (com.android.calendar) written for this app: a vertical list of months the user picks a range of days in.
package com.android.calendar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.List;

public class DayPickerView extends RecyclerView {

    /** What the picker shows and allows. */
    public static class DataModel {
        public int yearStart;
        /** Month of yearStart to begin with, 0-based as in Calendar. */
        public int monthStart;
        public int monthCount;
        public int leastDaysNum;
        public int mostDaysNum;
        /** Drawn under every day that can be picked. */
        public String defTag;
        /** Days that cannot be picked, each drawn with its own tag. */
        public List<SimpleMonthAdapter.CalendarDay> busyDays;
    }

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setParameter(DataModel dataModel, DatePickerController controller) {
        setAdapter(new SimpleMonthAdapter(getContext(), dataModel, controller));
    }
}
