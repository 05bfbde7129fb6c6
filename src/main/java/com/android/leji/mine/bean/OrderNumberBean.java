/*
 * Wraps a DataBean of four int order counts: after-sale, wait-evaluate, wait-pay and
 * wait-take-delivery; each count reads 0 when absent, and getData is null when no object was set.
 */
package com.android.leji.mine.bean;

public class OrderNumberBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int afterSaleCount;
        private int waitEvaluateCount;
        private int waitPayCount;
        private int waitTakeDeliveryCount;

        public int getAfterSaleCount() {
            return afterSaleCount;
        }

        public int getWaitEvaluateCount() {
            return waitEvaluateCount;
        }

        public int getWaitPayCount() {
            return waitPayCount;
        }

        public int getWaitTakeDeliveryCount() {
            return waitTakeDeliveryCount;
        }
    }
}
