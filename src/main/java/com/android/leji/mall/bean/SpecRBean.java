/*
 * Collects one spec row: a spec string, a double amount and share profit, and a long stock. All
 * four fields are set only through setters.
 */
package com.android.leji.mall.bean;

public class SpecRBean {
    private String spec;
    private double amount;
    private double shareProfit;
    private long storage;

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setShareProfit(double shareProfit) {
        this.shareProfit = shareProfit;
    }

    /**
     * storage is a long here, unlike the int storage in EditGoodsInfoBean.Goods, so values above
     * 2147483647 fit.
     */
    public void setStorage(long storage) {
        this.storage = storage;
    }
}
