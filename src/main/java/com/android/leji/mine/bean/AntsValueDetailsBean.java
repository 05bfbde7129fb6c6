/*
 * Models a response wrapper: a result string and a message sit beside a data object that holds a
 * remaining balance, a total value and a list of records. Each record carries an earned value, a
 * description text and a completion time string. The outer class and its two nested static classes
 * only store values and compute nothing. Every getter returns exactly what was last set, or null,
 * 0 or 0.0 for a field never set.
 */
package com.android.leji.mine.bean;

import java.util.List;

public class AntsValueDetailsBean {

    private String result;
    private String message;
    private AntsValuesBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AntsValuesBean getData() {
        return data;
    }

    public void setData(AntsValuesBean data) {
        this.data = data;
    }

    /**
     * Nested static, so a data object can be built without an enclosing AntsValueDetailsBean
     * instance.
     */
    public static class AntsValuesBean {
        /**
         * 余额
         */
        private double remainValue;
        /**
         * 总价值（枚）
         */
        private double totalValue;
        private List<AntsRecordsBean> antsRecords;

        public double getRemainValue() {
            return remainValue;
        }

        public void setRemainValue(double remainValue) {
            this.remainValue = remainValue;
        }

        public double getTotalValue() {
            return totalValue;
        }

        /**
         * The int argument is widened to double on assignment, so passing 5 stores 5.0 and
         * getTotalValue then returns 5.0.
         */
        public void setTotalValue(int totalValue) {
            this.totalValue = totalValue;
        }

        public List<AntsRecordsBean> getAntsRecords() {
            return antsRecords;
        }

        public void setAntsRecords(List<AntsRecordsBean> antsRecords) {
            this.antsRecords = antsRecords;
        }

        /**
         * One record entry, also nested static; createTime stays a String and is never parsed into
         * a date here.
         */
        public static class AntsRecordsBean {
            /**
             * 收益（枚）
             */
            private double antValue;
            /**
             * 描述
             */
            private String access;
            /**
             * 完成时间
             */
            private String createTime;

            public double getAntValue() {
                return antValue;
            }

            public void setAntValue(double antValue) {
                this.antValue = antValue;
            }

            public String getAccess() {
                return access;
            }

            public void setAccess(String access) {
                this.access = access;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
