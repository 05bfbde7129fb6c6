/*
 * Style choice with an int style code, a display name and an int iamge, all settable. Being
 * Serializable, it can be put into an Intent or Bundle as a whole.
 */
package com.android.leji.shop.editshop.bean;

import java.io.Serializable;

public class StyleBean implements Serializable {
    private int style;
    private String name;
    private int iamge;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIamge() {
        return iamge;
    }

    public void setIamge(int iamge) {
        this.iamge = iamge;
    }
}
