/*
 * Holds one success flag, set through setSuccess and false by default.
 */
package com.android.leji.mall.bean;

public class RxAddGoodsBean {
    private boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
