/*
 * Read-only wrapper whose data field holds a double value and a serial number string. data is null
 * until filled, so guard it before calling its getters.
 */
package com.android.leji.mine.bean;

public class TransValueBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double value;
        private String serialNumber;

        public double getValue() {
            return value;
        }

        public String getSerialNumber() {
            return serialNumber;
        }
    }
}
