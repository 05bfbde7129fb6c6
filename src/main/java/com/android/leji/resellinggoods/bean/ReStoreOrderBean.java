/*
 * Holds one store order as plain fields with getters and setters, with no checks on any value. Its
 * single derived value is getCtimeStr, which turns the createDate timestamp into a year-month-day
 * string. ReStoreOrderAdapter reads the order number, order amount, order state and that date
 * string to fill a list row. Fields typed Object hold whatever was stored and hand it back with no
 * conversion.
 */
package com.android.leji.resellinggoods.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReStoreOrderBean {

    /**
     * Numeric ids default to 0 when nothing sets them.
     */
    private int id;
    private int parentId;
    /**
     * The adapter shows this after an order-number label.
     */
    private String orderSn;
    private String paySn;
    private int storeId;
    private int sellStoreId;
    private int buyerId;
    /**
     * getCtimeStr reads this as milliseconds since the epoch; left unset, it stays 0 and shows as
     * the epoch date.
     */
    private long createDate;
    private int paymentCode;
    private long paymentTime;
    /**
     * Being typed Object, this value must be cast or type-checked by the caller before use.
     */
    private Object finishedTime;
    /**
     * Money values are doubles; ReStoreOrderAdapter formats orderAmount through
     * AmountUtil.getValue for display.
     */
    private double goodsAmount;
    private double orderAmount;
    private double couponAmount;
    private double integralAmount;
    /**
     * Unlike the other amounts, freight is an int and so holds no fractional part.
     */
    private int freight;
    private int evaluationState;
    /**
     * ReStoreOrderAdapter maps 0, 10, 20, 30 and 40 to status words; other values get no status
     * text there.
     */
    private int orderState;
    private int refundState;
    private int lockState;
    private int deleteState;
    private double refundAmount;
    /**
     * From here the Object-typed fields return the stored reference as is, and null when never
     * set.
     */
    private Object delayDay;
    private Object isPickUp;
    private Object shippingRemark;
    private Object shippingChannel;
    private Object shippingCode;
    private Object printTemplate;
    private int orderType;
    /**
     * Receiver strings stay null until a setter or mapper fills them.
     */
    private String receiveName;
    private String receivePhone;
    private String receiveAddr;
    private String receiveAddrCode;
    private Object receiveTime;
    private Object sendOutTime;
    private Object remark;
    private Object refundRejectTime;
    private Object refundAcceptTime;
    private Object refundPubTime;
    private Object fenhongState;
    private Object cancelReason;
    private Object cancelTime;
    private Object mtime;

    /**
     * Accessors only read or write the field; setters accept any value, including negatives and
     * null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getPaySn() {
        return paySn;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getSellStoreId() {
        return sellStoreId;
    }

    public void setSellStoreId(int sellStoreId) {
        this.sellStoreId = sellStoreId;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
    }

    /**
     * Returns the raw millisecond value; getCtimeStr is the formatted form for display.
     */
    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(int paymentCode) {
        this.paymentCode = paymentCode;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Object getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(Object finishedTime) {
        this.finishedTime = finishedTime;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    /**
     * Read by ReStoreOrderAdapter for the price text.
     */
    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public double getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(double integralAmount) {
        this.integralAmount = integralAmount;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public int getEvaluationState() {
        return evaluationState;
    }

    public void setEvaluationState(int evaluationState) {
        this.evaluationState = evaluationState;
    }

    /**
     * Read by ReStoreOrderAdapter to choose the status word.
     */
    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    /**
     * Builds a new formatter on each call, so no formatter is shared across threads.
     */
    public String getCtimeStr() {
        // The pattern uses the device's default time zone, so the same timestamp can show a
        // different day on devices in different zones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // The long is taken as milliseconds, e.g. 86400000 formats as 1970-01-02 in UTC.
        Date date = new Date(createDate);

        return sdf.format(date);
    }

    public int getRefundState() {
        return refundState;
    }

    public void setRefundState(int refundState) {
        this.refundState = refundState;
    }

    public int getLockState() {
        return lockState;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    public int getDeleteState() {
        return deleteState;
    }

    public void setDeleteState(int deleteState) {
        this.deleteState = deleteState;
    }

    /**
     * Held as a double like the other money fields, and 0.0 when unset.
     */
    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Object getDelayDay() {
        return delayDay;
    }

    public void setDelayDay(Object delayDay) {
        this.delayDay = delayDay;
    }

    public Object getIsPickUp() {
        return isPickUp;
    }

    public void setIsPickUp(Object isPickUp) {
        this.isPickUp = isPickUp;
    }

    public Object getShippingRemark() {
        return shippingRemark;
    }

    public void setShippingRemark(Object shippingRemark) {
        this.shippingRemark = shippingRemark;
    }

    public Object getShippingChannel() {
        return shippingChannel;
    }

    public void setShippingChannel(Object shippingChannel) {
        this.shippingChannel = shippingChannel;
    }

    public Object getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(Object shippingCode) {
        this.shippingCode = shippingCode;
    }

    public Object getPrintTemplate() {
        return printTemplate;
    }

    public void setPrintTemplate(Object printTemplate) {
        this.printTemplate = printTemplate;
    }

    /**
     * Plain int with no mapping here, unlike orderState in the adapter.
     */
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getReceiveAddr() {
        return receiveAddr;
    }

    public void setReceiveAddr(String receiveAddr) {
        this.receiveAddr = receiveAddr;
    }

    public String getReceiveAddrCode() {
        return receiveAddrCode;
    }

    public void setReceiveAddrCode(String receiveAddrCode) {
        this.receiveAddrCode = receiveAddrCode;
    }

    public Object getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Object receiveTime) {
        this.receiveTime = receiveTime;
    }

    public Object getSendOutTime() {
        return sendOutTime;
    }

    public void setSendOutTime(Object sendOutTime) {
        this.sendOutTime = sendOutTime;
    }

    /**
     * Like the other Object fields, the remark comes back uncast and may be null.
     */
    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getRefundRejectTime() {
        return refundRejectTime;
    }

    public void setRefundRejectTime(Object refundRejectTime) {
        this.refundRejectTime = refundRejectTime;
    }

    public Object getRefundAcceptTime() {
        return refundAcceptTime;
    }

    public void setRefundAcceptTime(Object refundAcceptTime) {
        this.refundAcceptTime = refundAcceptTime;
    }

    public Object getRefundPubTime() {
        return refundPubTime;
    }

    public void setRefundPubTime(Object refundPubTime) {
        this.refundPubTime = refundPubTime;
    }

    /**
     * No conversion happens; callers decide how to read the stored object.
     */
    public Object getFenhongState() {
        return fenhongState;
    }

    public void setFenhongState(Object fenhongState) {
        this.fenhongState = fenhongState;
    }

    public Object getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(Object cancelReason) {
        this.cancelReason = cancelReason;
    }

    public Object getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(Object cancelTime) {
        this.cancelTime = cancelTime;
    }

    public Object getMtime() {
        return mtime;
    }

    /**
     * Stores the reference given, with no copy or type check.
     */
    public void setMtime(Object mtime) {
        this.mtime = mtime;
    }
}
