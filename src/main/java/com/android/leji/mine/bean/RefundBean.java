/*
 * Read-only pair of a text and a time string, both null until filled.
 */
package com.android.leji.mine.bean;

public class RefundBean {
    private String text;
    private String time;

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }
}
