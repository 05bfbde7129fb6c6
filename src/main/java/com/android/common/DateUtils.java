package com.android.common;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期解析.
 */
public class DateUtils {
    private DateUtils() {
    }

    /** Parses date in the given style; null when it does not match. */
    public static Date StringToDate(String date, DateStyle style) {
        if (date == null || style == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(style.getValue(), Locale.getDefault());
        format.setLenient(false);
        String text = date.trim();
        ParsePosition position = new ParsePosition(0);
        Date result = format.parse(text, position);
        // The whole text must be used, so "yyyy-MM-dd" does not accept a date with a time.
        return position.getIndex() == text.length() ? result : null;
    }

    /** Parses date in the first DateStyle that matches it; null when none does. */
    public static Date StringToDate(String date) {
        for (DateStyle style : DateStyle.values()) {
            Date result = StringToDate(date, style);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
