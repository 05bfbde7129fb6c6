/*
 * Two-level wrapper: a DataBean holds remainValue and totalValue doubles plus a list of records,
 * each an access string, a createTime string and a double value.
 */
package com.android.leji.mine.bean;

import java.util.List;

public class IntegralsValuesBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<IntegralsRecordsBean> integralsRecords;
        /**
         * Stored as given; this class does not compute remainValue or totalValue from the records.
         */
        private double remainValue;
        private double totalValue;

        public List<IntegralsRecordsBean> getIntegralsRecords() {
            return integralsRecords;
        }

        public double getRemainValue() {
            return remainValue;
        }

        public double getTotalValue() {
            return totalValue;
        }

        /**
         * Each record's value is a double, so sums over records carry floating-point rounding.
         */
        public static class IntegralsRecordsBean {
            private String access;
            private String createTime;
            private double value;

            public String getAccess() {
                return access;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getValue() {
                return value;
            }
        }
    }
}
