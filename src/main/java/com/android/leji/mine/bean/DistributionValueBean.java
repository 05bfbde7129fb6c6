/*
 * Wraps a DataBean of four double figures: total ants value, total distribution value, total
 * personal performance and the currenDate ants value; getData is null when no object was set.
 */
package com.android.leji.mine.bean;

public class DistributionValueBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double totalAntsValue;
        private double totalDistributionValue;
        private double totalPersonalPerformance;
        /**
         * The only per-date figure; the other three are totals, and nothing here sums or checks
         * them against each other.
         */
        private double currenDateAntsValue;

        public double getTotalAntsValue() {
            return totalAntsValue;
        }

        public double getTotalDistributionValue() {
            return totalDistributionValue;
        }

        public double getTotalPersonalPerformance() {
            return totalPersonalPerformance;
        }

        public double getCurrenDateAntsValue() {
            return currenDateAntsValue;
        }
    }
}
