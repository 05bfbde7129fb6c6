/*
 * Carries six order counts as int fields with plain getters and setters, each 0 until set. Nothing
 * here relates one count to another.
 */
package com.android.leji.shop.orders.bean;

public class StoreOrderNum {

    private int payed;
    private int sendOut;
    private int refundNum;
    private int waitReceive;
    private int waitEvaluate;
    private int waitPay;


    public int getWaitReceive() {
        return waitReceive;
    }

    public void setWaitReceive(int waitReceive) {
        this.waitReceive = waitReceive;
    }

    /**
     * This pair is named WaitEvaluation but backs the field waitEvaluate. JavaBeans tools
     * therefore see a property named waitEvaluation, while code that reads fields directly sees
     * waitEvaluate.
     */
    public int getWaitEvaluation() {
        return waitEvaluate;
    }

    public void setWaitEvaluation(int waitEvaluate) {
        this.waitEvaluate = waitEvaluate;
    }

    public int getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(int waitPay) {
        this.waitPay = waitPay;
    }

    public int getPayed() {
        return payed;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    public int getSendOut() {
        return sendOut;
    }

    public void setSendOut(int sendOut) {
        this.sendOut = sendOut;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }
}
