/*
 * Read-only holder for a profit summary: the outer object wraps one DataBean, which carries two
 * totals and a list of per-record entries. There are no setters or constructors, so fields that
 * are never filled read as null for objects and 0.0 for numbers.
 */
package com.android.leji.mine.bean;

import java.util.List;

public class ProfitDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null rather than empty when absent, so check it before iterating.
         */
        private List<PersonalDivisionRecordsBean> personalDivisionRecords;
        private double remainValue;
        private double totalValue;

        public List<PersonalDivisionRecordsBean> getPersonalDivisionRecords() {
            return personalDivisionRecords;
        }

        public double getRemainValue() {
            return remainValue;
        }

        public double getTotalValue() {
            return totalValue;
        }

        public static class PersonalDivisionRecordsBean {
            private String access;
            private String createTime;
            private double settleAntValue;

            public String getAccess() {
                return access;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getSettleAntValue() {
                return settleAntValue;
            }
        }
    }
}
