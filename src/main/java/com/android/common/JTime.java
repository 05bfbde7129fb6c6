package com.android.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化.
 */
public class JTime {
    private JTime() {
    }

    /** Formats date with a SimpleDateFormat pattern, e.g. "yyyy-MM-dd"; "" for a null date. */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
