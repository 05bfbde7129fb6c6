/*
 * Daily income data: a maxPrice value alongside a list of per-day entries, each holding a day
 * label as text and its price.
 */
package com.android.leji.shop.bean;

import java.util.List;

public class StoreBillDayIncomeBean {
    private double maxPrice;
    private List<RecordBean> record;

    public double getMaxPrice() {
        return maxPrice;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class RecordBean {
        private String day;
        private double price;

        public String getDay() {
            return day;
        }

        public double getPrice() {
            return price;
        }
    }
}
