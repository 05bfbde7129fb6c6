/*
 * Holds five int counters for user and entry numbers: joinUserNum, joinNum, winNum, prizeNum and
 * getNum. Each is read and written only through its plain accessor. Nothing derives one counter
 * from another or checks their ranges, and all start at 0.
 */
package com.android.leji.shop.spread.bean;

public class RedCountBean {
    private int joinUserNum;
    private int joinNum;
    private int winNum;
    private int prizeNum;
    private int getNum;

    public int getJoinUserNum() {
        return joinUserNum;
    }

    public void setJoinUserNum(int joinUserNum) {
        this.joinUserNum = joinUserNum;
    }

    public int getPrizeNum() {
        return prizeNum;
    }

    public void setPrizeNum(int prizeNum) {
        this.prizeNum = prizeNum;
    }

    public int getGetNum() {
        return getNum;
    }

    public void setGetNum(int getNum) {
        this.getNum = getNum;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public int getWinNum() {
        return winNum;
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }
}
