/*
 * Extends ResponseBean with four double amounts: a total, a current figure, a figure for the
 * present day and one for yesterday. Each has its own getter and setter. The class links none of
 * them, for example by keeping the total equal to a sum, so callers get back exactly what was set.
 */
package com.android.leji.mine.bean;

import com.android.leji.retrofit.ResponseBean;

public class IntegralInfoBean extends ResponseBean {

    private double totalIntegral;
    private double integral;
    private double dayIntegral;
    private double yesterdayIntegral;

    public double getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(double totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public double getDayIntegral() {
        return dayIntegral;
    }

    public void setDayIntegral(double dayIntegral) {
        this.dayIntegral = dayIntegral;
    }

    public double getYesterdayIntegral() {
        return yesterdayIntegral;
    }

    public void setYesterdayIntegral(double yesterdayIntegral) {
        this.yesterdayIntegral = yesterdayIntegral;
    }
}
