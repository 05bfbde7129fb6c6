/*
 * Shows a date picker preset from the "date" extra and returns the picked day to the caller. One
 * SimpleDateFormat both parses the incoming text and formats the result, so both sides use the
 * same pattern.
 */
package com.android.leji.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择日期: starts at the "date" extra (yyyy-MM-dd) and answers RESULT_OK with the chosen day in
 * the same extra and format.
 */
public class DatePickActivity extends BaseActivity {

    @BindView(R.id.dp_date)
    DatePicker mDpDate;

    /**
     * Used only from onCreate and the click handler, both on the main thread, so one instance
     * serves both parse and format.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_date_pick);
        initToolBar("选择日期");
        Calendar calendar = Calendar.getInstance();
        String date = getIntent().getStringExtra("date");
        if (date != null) {
            try {
                calendar.setTime(mFormat.parse(date));
            } catch (ParseException e) {
                // keep today
            }
        }
        // Calendar and DatePicker both count months from 0, so the month passes through unchanged.
        // The null listener means there is no callback while the user scrolls.
        mDpDate.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time of day, so the Date built is midnight of the chosen day,
        // though only its date part is formatted.
        calendar.clear();
        calendar.set(mDpDate.getYear(), mDpDate.getMonth(), mDpDate.getDayOfMonth());
        Intent intent = new Intent();
        intent.putExtra("date", mFormat.format(calendar.getTime()));
        setResult(RESULT_OK, intent);
        finish();
    }
}
