/*
 * Mutable holder for six integer customer counts, each with a plain getter and setter that
 * performs no checks, so an unset count reads as 0. Fields and accessors keep the "Comsumer"
 * spelling, and any code that refers to them by name must use that exact spelling.
 */
package com.android.leji.shop.bean;

public class ClientWeekInfo {

    private int consumerTotal;
    private int nowConsumerNum;
    private int payFinishComsumerNum;
    /**
     * Two of the counts have a week-prefixed partner. Nothing in this class links a partner to its
     * plain counterpart; each value is set on its own.
     */
    private int weekPayFinishComsumerNum;
    private int viewComsumerNum;
    private int weekViewComsumerNum;

    public int getWeekViewComsumerNum() {
        return weekViewComsumerNum;
    }

    public void setWeekViewComsumerNum(int weekViewComsumerNum) {
        this.weekViewComsumerNum = weekViewComsumerNum;
    }

    public int getConsumerTotal() {
        return consumerTotal;
    }

    public void setConsumerTotal(int consumerTotal) {
        this.consumerTotal = consumerTotal;
    }

    public int getNowConsumerNum() {
        return nowConsumerNum;
    }

    public void setNowConsumerNum(int nowConsumerNum) {
        this.nowConsumerNum = nowConsumerNum;
    }

    public int getPayFinishComsumerNum() {
        return payFinishComsumerNum;
    }

    public void setPayFinishComsumerNum(int payFinishComsumerNum) {
        this.payFinishComsumerNum = payFinishComsumerNum;
    }

    public int getWeekPayFinishComsumerNum() {
        return weekPayFinishComsumerNum;
    }

    public void setWeekPayFinishComsumerNum(int weekPayFinishComsumerNum) {
        this.weekPayFinishComsumerNum = weekPayFinishComsumerNum;
    }

    public int getViewComsumerNum() {
        return viewComsumerNum;
    }

    public void setViewComsumerNum(int viewComsumerNum) {
        this.viewComsumerNum = viewComsumerNum;
    }
}
