/*
 * Each constant holds one SimpleDateFormat pattern, read through getValue; DateUtils.StringToDate
 * tries them in declaration order.
 */
package com.android.common;

/**
 * 日期格式: the patterns DateUtils parses with.
 */
public enum DateStyle {
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
    YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm"),
    YYYY_MM_DD("yyyy-MM-dd");

    private final String mValue;

    DateStyle(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
