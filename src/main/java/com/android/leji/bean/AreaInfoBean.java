/*
 * Pairs two strings, value and text, each with a getter and a setter that store whatever they are
 * given, null included.
 */
package com.android.leji.bean;

public class AreaInfoBean {
    private String value;
    private String text;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
