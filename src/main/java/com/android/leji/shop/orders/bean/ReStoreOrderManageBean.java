/*
 * Holds one order record as plain mutable fields, with a getter and a setter for each field. It
 * adds one derived read, getCtimeStr, which formats createDate as a calendar date. No method
 * checks or links fields, so whatever a caller sets comes back unchanged. Fields never set keep
 * the Java defaults: 0 for numbers, false for flags and null for strings. The xDate field has two
 * accessor pairs that share it, so a write through either pair is seen by both getters. Money
 * comes in two shapes, double amounts and String amounts, and the class does no conversion between
 * them.
 */
package com.android.leji.shop.orders.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReStoreOrderManageBean {

    /**
     * Numeric ids are int and stay 0 until set, so here an id of 0 cannot be told apart from an
     * unset id. storeId and sellStoreId are Strings instead and default to null.
     */
    private int id;
    private int parentId;
    private String orderSn;
    private String paySn;
    private String storeId;
    private String sellStoreId;
    private int buyerId;
    /**
     * getCtimeStr reads this value as milliseconds since the epoch because it passes it straight
     * into java.util.Date. Left at 0, it formats as 1970-01-01 in UTC, or as 1969-12-31 where the
     * default zone is behind UTC.
     */
    private long createDate; //the submit time of the order
    private String startDate;
    private String endDate;
    /**
     * Two accessor pairs, getxDate/setxDate and getXDate/setXDate, both read and write this one
     * field.
     */
    private String xDate;
    /**
     * Kept as a String, unlike the double amounts below, so a caller must parse it before doing
     * any arithmetic.
     */
    private String orderSum; // the sum of order
    private String refundRefundState;
    private String currentStoreId;
    private String orderGoodsImage;
    /**
     * This is an int while couponAmount is a double, so the two coupon values need a conversion
     * before they can be combined.
     */
    private int couponAmountDJQ;

    /**
     * Reads the same field as getXDate. Under JavaBeans naming, this pair exposes a property named
     * xDate and getXDate/setXDate expose one named XDate, so tools that go by property names see
     * two properties backed by one field.
     */
    public String getxDate() {
        return xDate;
    }

    public void setxDate(String xDate) {
        this.xDate = xDate;
    }

    /**
     * paymentCode is an int code, while the payment and finish times are Strings. Unlike
     * createDate, no parsing or formatting is applied to them here.
     */
    private int paymentCode;
    private String paymentTime;
    private String finishedTime;

    private double goodsAmount;//the actual price of the order
    private double orderAmount;//the total price of the order
    private double couponAmount;//system coupon
    private double integralAmount;//integral deducted price
    /**
     * freight is an int, so it holds whole units only, unlike the double amounts above it.
     */
    private int freight;
    /**
     * The state fields are plain int codes. The class defines no constants or range checks for
     * them, so any int value is accepted and stored as given.
     */
    private int evaluationState;
    private int orderState;
    private int refundState;
    private int lockState;
    private int deleteState;
    /**
     * refundAmount and delayDay are Strings, so they go in and out as text with no numeric check.
     */
    private String refundAmount;
    private String delayDay;
    private String shippingRemark;
    private String shippingChannel;
    private String shippingCode;
    private String printTemplate;
    private int orderType;


    /**
     * The receiver details are independent Strings, and nothing here ties receiveAddrCode to
     * receiveAddr.
     */
    private String receiveName;
    private String receivePhone;
    private String receiveAddr;
    private String receiveAddrCode;

    /**
     * The time fields from here on are Strings that hold whatever text a caller sets, with no
     * format enforced, unlike the long createDate.
     */
    private String receiveTime;
    private String sendOutTime;
    private String remark;
    private String refundRejectTime;
    private String refundAcceptTime;
    private String refundPubTime;
    private String refundFinishTime;
    private String fenhongState;
    private String cancelReason;
    private String cancelTime;
    private String mtime;
    private String rejectReason;
    private String buyerName;
    private String buyerMobile;
    private String storeName;
    private String shareUserName;
    private String sellStoreName;
    private String refundReason;
    private String refundDesc;
    private String orderRefundImages;
    private String sellerRemark;
    private String adminRemark;
    /**
     * Flags default to false, so a flag that was never set reads the same as one that was
     * explicitly cleared.
     */
    private boolean hasDelayReceive;
    private boolean hasReceive;
    private boolean hasRefund;
    private boolean hasShipping;
    private boolean pickUp;

    /**
     * This is a separate field from shippingChannel, so setting one leaves the other unchanged.
     */
    private String refundShippingChannel;

    private boolean hasBuyAgain;
    private boolean hasPayed;
    private boolean hasCancel;
    private boolean hasDelete;
    private boolean hasRefundInfo;
    private boolean hasEvaluationState;
    private boolean hasRefundProcess;
    private boolean hasSendOut;
    private boolean hasModifyShareUser;
    private boolean hasSaveRefundShippingInfo;

    /**
     * showStatus is set independently of orderState and refundState, and the class never derives
     * one of them from the others.
     */
    private int showStatus;

    private String stateText; //状态描述文字

    public int getCouponAmountDJQ() {
        return couponAmountDJQ;
    }

    public void setCouponAmountDJQ(int couponAmountDJQ) {
        this.couponAmountDJQ = couponAmountDJQ;
    }

    public String getCurrentStoreId() {
        return currentStoreId;
    }

    public void setCurrentStoreId(String currentStoreId) {
        this.currentStoreId = currentStoreId;
    }

    public String getRefundShippingChannel() {
        return refundShippingChannel;
    }

    public void setRefundShippingChannel(String refundShippingChannel) {
        this.refundShippingChannel = refundShippingChannel;
    }

    public String getOrderSum() {
        return orderSum;
    }
    public void setOrderSum(String orderSum) {
        this.orderSum = orderSum;
    }

    public String getRefundRefundState() {
        return refundRefundState;
    }
    public void setRefundRefundState(String refundRefundState) {
        this.refundRefundState = refundRefundState;
    }

    public String getOrderGoodsImage() {
        return orderGoodsImage;
    }

    public void setOrderGoodsImage(String orderGoodsImage) {
        this.orderGoodsImage = orderGoodsImage;
    }

    /**
     * Same field as getxDate above, so setXDate and setxDate overwrite each other and the last
     * call wins.
     */
    public String getXDate() {
        return xDate;
    }

    public void setXDate(String xDate) {
        this.xDate = xDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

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

    /**
     * Returns the String paySn under the declared type Object, so a caller that needs String
     * methods must cast the result.
     */
    public Object getPaySn() {
        return paySn;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSellStoreId() {
        return sellStoreId;
    }

    public void setSellStoreId(String sellStoreId) {
        this.sellStoreId = sellStoreId;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
    }

    /**
     * Returns the raw epoch milliseconds; getCtimeStr gives the formatted view of the same value.
     */
    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    /**
     * Builds a new SimpleDateFormat on every call, so no formatter instance is shared between
     * callers on different threads. It wraps createDate in a Date and renders year-month-day in
     * the JVM default time zone, dropping the time of day. For example, createDate 86400000
     * formats as 1970-01-02 in UTC. Nothing is cached, so each call reflects the current
     * createDate.
     */
    public String getCtimeStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(createDate);
        return sdf.format(date);
    }

    public int getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(int paymentCode) {
        this.paymentCode = paymentCode;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(String finishedTime) {
        this.finishedTime = finishedTime;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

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
     * Returns whatever int was last set, or 0 if setOrderState was never called.
     */
    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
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

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getDelayDay() {
        return delayDay;
    }

    public void setDelayDay(String delayDay) {
        this.delayDay = delayDay;
    }

    public String getShippingRemark() {
        return shippingRemark;
    }

    public void setShippingRemark(String shippingRemark) {
        this.shippingRemark = shippingRemark;
    }

    public String getShippingChannel() {
        return shippingChannel;
    }

    public void setShippingChannel(String shippingChannel) {
        this.shippingChannel = shippingChannel;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public String getPrintTemplate() {
        return printTemplate;
    }

    public void setPrintTemplate(String printTemplate) {
        this.printTemplate = printTemplate;
    }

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

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getSendOutTime() {
        return sendOutTime;
    }

    public void setSendOutTime(String sendOutTime) {
        this.sendOutTime = sendOutTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRefundRejectTime() {
        return refundRejectTime;
    }

    public void setRefundRejectTime(String refundRejectTime) {
        this.refundRejectTime = refundRejectTime;
    }

    public String getRefundAcceptTime() {
        return refundAcceptTime;
    }

    public void setRefundAcceptTime(String refundAcceptTime) {
        this.refundAcceptTime = refundAcceptTime;
    }

    public String getRefundPubTime() {
        return refundPubTime;
    }

    public void setRefundPubTime(String refundPubTime) {
        this.refundPubTime = refundPubTime;
    }

    public String getRefundFinishTime() {
        return refundFinishTime;
    }

    public void setRefundFinishTime(String refundFinishTime) {
        this.refundFinishTime = refundFinishTime;
    }

    public String getFenhongState() {
        return fenhongState;
    }

    public void setFenhongState(String fenhongState) {
        this.fenhongState = fenhongState;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getMtime() {
        return mtime;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getShareUserName() {
        return shareUserName;
    }

    public void setShareUserName(String shareUserName) {
        this.shareUserName = shareUserName;
    }

    public String getSellStoreName() {
        return sellStoreName;
    }

    public void setSellStoreName(String sellStoreName) {
        this.sellStoreName = sellStoreName;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public String getOrderRefundImages() {
        return orderRefundImages;
    }

    public void setOrderRefundImages(String orderRefundImages) {
        this.orderRefundImages = orderRefundImages;
    }

    public String getSellerRemark() {
        return sellerRemark;
    }

    public void setSellerRemark(String sellerRemark) {
        this.sellerRemark = sellerRemark;
    }

    public String getAdminRemark() {
        return adminRemark;
    }

    public void setAdminRemark(String adminRemark) {
        this.adminRemark = adminRemark;
    }

    /**
     * Each is-accessor returns the flag exactly as its setter stored it. None of them is computed
     * from the state codes or the time fields.
     */
    public boolean isHasDelayReceive() {
        return hasDelayReceive;
    }

    public void setHasDelayReceive(boolean hasDelayReceive) {
        this.hasDelayReceive = hasDelayReceive;
    }

    public boolean isHasReceive() {
        return hasReceive;
    }

    public void setHasReceive(boolean hasReceive) {
        this.hasReceive = hasReceive;
    }

    public boolean isHasRefund() {
        return hasRefund;
    }

    public void setHasRefund(boolean hasRefund) {
        this.hasRefund = hasRefund;
    }

    public boolean isHasShipping() {
        return hasShipping;
    }

    public void setHasShipping(boolean hasShipping) {
        this.hasShipping = hasShipping;
    }

    public boolean isPickUp() {
        return pickUp;
    }

    public void setPickUp(boolean pickUp) {
        this.pickUp = pickUp;
    }

    /**
     * Returned as stored, not recomputed from orderState or refundState.
     */
    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    /**
     * The text is stored as given and is not built from showStatus or any other field.
     */
    public String getStateText() {
        return stateText;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public boolean isHasBuyAgain() {
        return hasBuyAgain;
    }

    public void setHasBuyAgain(boolean hasBuyAgain) {
        this.hasBuyAgain = hasBuyAgain;
    }

    public boolean isHasPayed() {
        return hasPayed;
    }

    public void setHasPayed(boolean hasPayed) {
        this.hasPayed = hasPayed;
    }

    public boolean isHasCancel() {
        return hasCancel;
    }

    public void setHasCancel(boolean hasCancel) {
        this.hasCancel = hasCancel;
    }

    public boolean isHasDelete() {
        return hasDelete;
    }

    public void setHasDelete(boolean hasDelete) {
        this.hasDelete = hasDelete;
    }

    public boolean isHasRefundInfo() {
        return hasRefundInfo;
    }

    public void setHasRefundInfo(boolean hasRefundInfo) {
        this.hasRefundInfo = hasRefundInfo;
    }

    public boolean isHasEvaluationState() {
        return hasEvaluationState;
    }

    public void setHasEvaluationState(boolean hasEvaluationState) {
        this.hasEvaluationState = hasEvaluationState;
    }

    public boolean isHasRefundProcess() {
        return hasRefundProcess;
    }

    public void setHasRefundProcess(boolean hasRefundProcess) {
        this.hasRefundProcess = hasRefundProcess;
    }

    public boolean isHasSendOut() {
        return hasSendOut;
    }

    public void setHasSendOut(boolean hasSendOut) {
        this.hasSendOut = hasSendOut;
    }

    public boolean isHasModifyShareUser() {
        return hasModifyShareUser;
    }

    public void setHasModifyShareUser(boolean hasModifyShareUser) {
        this.hasModifyShareUser = hasModifyShareUser;
    }

    /**
     * Like every setter in the class, this one stores its argument with no checks and no effect on
     * other fields.
     */
    public boolean isHasSaveRefundShippingInfo() {
        return hasSaveRefundShippingInfo;
    }

    public void setHasSaveRefundShippingInfo(boolean hasSaveRefundShippingInfo) {
        this.hasSaveRefundShippingInfo = hasSaveRefundShippingInfo;
    }
}
