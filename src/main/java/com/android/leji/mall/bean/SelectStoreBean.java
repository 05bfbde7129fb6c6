/*
 * Pairs an int type with a text label. Both can be read and written; type defaults to 0 and text
 * to null.
 */
package com.android.leji.mall.bean;

public class SelectStoreBean {
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
