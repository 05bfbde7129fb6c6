// Working replacement of the month/day range picker's DatePickerController (com.android.calendar) written for this app: what the picker reports while the user picks days.
package com.android.calendar;

import java.util.List;

public interface DatePickerController {

    /** Why a tap did not give a range. */
    enum FailEven {
        /** The day is busy or past, or the range holds a busy day. */
        BUSY_DAY,
        /** The range has fewer days than the least allowed. */
        TOO_FEW_DAYS,
        /** The range has more days than the most allowed. */
        TOO_MANY_DAYS
    }

    /** A first day was tapped; a range starts there. */
    void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay day);

    /** A range was completed: every day from the first to the last, in order. */
    void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays);

    void alertSelectedFail(FailEven even);
}
