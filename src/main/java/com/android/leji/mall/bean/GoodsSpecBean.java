/*
 * Holds the name of a single spec value, read-only; ShoppingCartListBean uses it for each cart
 * line's specs.
 */
package com.android.leji.mall.bean;

public class GoodsSpecBean {
    private String valueName;

    public String getValueName() {
        return valueName;
    }
}
