/*
 * Holds three monetary figures as doubles, each with a plain getter and setter and no checks, so
 * an unset value reads 0.0. Because they are binary floating-point, exact sums or equality
 * comparisons on them can be off by small rounding amounts.
 */
package com.android.leji.shop.bean;

public class StoreAccountInfo {

    private double balance;
    private double tradingPrice;
    private double withdrawPrice;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getTradingPrice() {
        return tradingPrice;
    }

    public void setTradingPrice(double tradingPrice) {
        this.tradingPrice = tradingPrice;
    }

    public double getWithdrawPrice() {
        return withdrawPrice;
    }

    public void setWithdrawPrice(double withdrawPrice) {
        this.withdrawPrice = withdrawPrice;
    }
}
