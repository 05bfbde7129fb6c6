/*
 * Holds paired pay and refund figures: a maximum and a count for each, plus one list of
 * OrderBaseBean for each. Each setter stores the given list reference and each getter returns the
 * same reference. Changes made through a returned list therefore show up in this object, and a
 * list that was never set is null.
 */
package com.android.leji.shop.bean;

import java.util.List;

public class OrderAnalyzeBean {
    /**
     * The maxima and counts are set independently of the lists. Nothing here computes them from
     * list contents, so they can disagree with the list sizes.
     */
    private int maxRefundOrderNum;
    private int maxPayOrderNum;
    private int payOrderCount;
    private int refundOrderCount;
    private List<OrderBaseBean> payOrderList;
    private List<OrderBaseBean> refundOrderList;

    public int getMaxRefundOrderNum() {
        return maxRefundOrderNum;
    }

    public void setMaxRefundOrderNum(int maxRefundOrderNum) {
        this.maxRefundOrderNum = maxRefundOrderNum;
    }

    public int getMaxPayOrderNum() {
        return maxPayOrderNum;
    }

    public void setMaxPayOrderNum(int maxPayOrderNum) {
        this.maxPayOrderNum = maxPayOrderNum;
    }

    public int getPayOrderCount() {
        return payOrderCount;
    }

    public void setPayOrderCount(int payOrderCount) {
        this.payOrderCount = payOrderCount;
    }

    public int getRefundOrderCount() {
        return refundOrderCount;
    }

    public void setRefundOrderCount(int refundOrderCount) {
        this.refundOrderCount = refundOrderCount;
    }

    public List<OrderBaseBean> getPayOrderList() {
        return payOrderList;
    }

    public void setPayOrderList(List<OrderBaseBean> payOrderList) {
        this.payOrderList = payOrderList;
    }

    public List<OrderBaseBean> getRefundOrderList() {
        return refundOrderList;
    }

    public void setRefundOrderList(List<OrderBaseBean> refundOrderList) {
        this.refundOrderList = refundOrderList;
    }
}
