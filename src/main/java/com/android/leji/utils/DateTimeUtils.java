/*
 * Formats an epoch-millisecond time with a SimpleDateFormat pattern, in the device's default
 * locale and time zone.
 */
package com.android.leji.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch-millisecond times for display.
 */
public class DateTimeUtils {
    private DateTimeUtils() {
    }

    public static String formatDateTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
