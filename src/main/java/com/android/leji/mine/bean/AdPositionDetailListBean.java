/*
 * Holds a list of AdPositionDetailBean items in one field, data, with a plain getter and setter.
 */
package com.android.leji.mine.bean;

import java.util.List;

public class AdPositionDetailListBean {

    private List<AdPositionDetailBean> data;

    public List<AdPositionDetailBean> getData() {
        return data;
    }

    public void setData(List<AdPositionDetailBean> data) {
        this.data = data;
    }
}
