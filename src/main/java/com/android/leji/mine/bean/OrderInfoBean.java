/*
 * Read-only snapshot of one order from both buyer and store sides: ids, state codes, money
 * amounts, payment and cancel times, receiver and IM ids, shipping and refund details, a refund
 * account, goods lines and two sets of action flags. Store-side flags are ints, while buyer-side
 * flags are booleans. Every field has only a getter, so values keep Java defaults unless written
 * by reflection. The nested types hold the goods lines and the refund account.
 */
package com.android.leji.mine.bean;

import java.util.List;

public class OrderInfoBean {
    private String id;
    private String orderCode;
    /**
     * state, orderState, refundState, evaluationState and showStatus are five separate int codes,
     * with stateText as a ready label; nothing here keeps them consistent or maps one to another.
     */
    private int state;
    private String stateText;
    private int showStatus;
    private int orderState;
    private int refundState;
    private int evaluationState;
    /**
     * detailCount is stored apart from detailList and is not computed from its size; detailList is
     * null when unset.
     */
    private int detailCount;
    private List<DetailListBean> detailList;
    /**
     * Money fields are doubles kept as given; this class does not compute realIncome or any total
     * from money, deliverFee, couponAmount, couponAmountDJQ or integralAmount, and any sums over
     * doubles carry rounding.
     */
    private double money;
    private double deliverFee;
    private double couponAmount;
    private double couponAmountDJQ;
    private double integralAmount;
    private double realIncome;
    private double shareAward;
    private String createDate;
    /**
     * paymentTime and cancelTime are longs with their own text forms in paymentTimeStr and
     * cancelTimeStr; nothing here converts between them, and createDate exists only as text.
     */
    private long paymentTime;
    private String paymentTimeStr;
    private long cancelTime;
    private String cancelTimeStr;
    private String cancelReason;
    private String receiveName;
    private String receivePhone;
    private String receiveAddr;
    private String remark;
    private String buyerMobile;
    private String buyerImUserId;
    private String ownerImUserId;
    private String shippingChannel;
    private String shippingCode;
    private String refundReason;
    private String refundDesc;
    private String refundRejectReason;
    private String refundPubTime;
    private String refundAcceptTime;
    private String refundFinishTime;
    /**
     * Up to three refund images are held in the fixed fields refundImg0 to refundImg2, so callers
     * check each one for null rather than loop over a list.
     */
    private String refundImg0;
    private String refundImg1;
    private String refundImg2;
    private String refundShippingChannel;
    private String refundShippingCode;
    private String refundReceiveName;
    private String refundReceivePhone;
    private String refundReceiveAddress;
    /**
     * Resolves to the nested OrderInfoBean.AccountInfoBean below, with accountType, accountBank
     * and accountNo, not the package's top-level AccountInfoBean, because a member type shadows a
     * type of the same name in the package.
     */
    private AccountInfoBean accountInfo;
    /**
     * The hasStore flags are ints, so callers compare their values rather than test them as
     * booleans; the flags from pendingReceive on are booleans that default to false.
     */
    private int hasStoreAgreeRefund;
    private int hasStoreCancel;
    private int hasStoreContactOwner;
    private int hasStoreDelete;
    private int hasStoreGoodsPayment;
    private int hasStoreRefundAudit;
    private int hasStoreSendOut;
    private boolean pendingReceive;
    private boolean finish;
    private boolean hasBuyAgain;
    private boolean hasCancel;
    private boolean hasDelayReceive;
    private boolean hasDelete;
    private boolean hasEvaluationState;
    private boolean hasPayed;
    private boolean hasReceive;
    private boolean hasRefund;
    private boolean hasRefundInfo;
    private boolean hasRefundProcess;

    public String getId() {
        return id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getState() {
        return state;
    }

    public String getStateText() {
        return stateText;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getOrderState() {
        return orderState;
    }

    public int getRefundState() {
        return refundState;
    }

    public int getEvaluationState() {
        return evaluationState;
    }

    public int getDetailCount() {
        return detailCount;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public double getMoney() {
        return money;
    }

    public double getDeliverFee() {
        return deliverFee;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getCouponAmountDJQ() {
        return couponAmountDJQ;
    }

    public double getIntegralAmount() {
        return integralAmount;
    }

    public double getRealIncome() {
        return realIncome;
    }

    public double getShareAward() {
        return shareAward;
    }

    public String getCreateDate() {
        return createDate;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public String getPaymentTimeStr() {
        return paymentTimeStr;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public String getCancelTimeStr() {
        return cancelTimeStr;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getReceiveAddr() {
        return receiveAddr;
    }

    public String getRemark() {
        return remark;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public String getBuyerImUserId() {
        return buyerImUserId;
    }

    public String getOwnerImUserId() {
        return ownerImUserId;
    }

    public String getShippingChannel() {
        return shippingChannel;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public String getRefundRejectReason() {
        return refundRejectReason;
    }

    public String getRefundPubTime() {
        return refundPubTime;
    }

    public String getRefundAcceptTime() {
        return refundAcceptTime;
    }

    public String getRefundFinishTime() {
        return refundFinishTime;
    }

    public String getRefundImg0() {
        return refundImg0;
    }

    public String getRefundImg1() {
        return refundImg1;
    }

    public String getRefundImg2() {
        return refundImg2;
    }

    public String getRefundShippingChannel() {
        return refundShippingChannel;
    }

    public String getRefundShippingCode() {
        return refundShippingCode;
    }

    public String getRefundReceiveName() {
        return refundReceiveName;
    }

    public String getRefundReceivePhone() {
        return refundReceivePhone;
    }

    public String getRefundReceiveAddress() {
        return refundReceiveAddress;
    }

    public AccountInfoBean getAccountInfo() {
        return accountInfo;
    }

    public int getHasStoreAgreeRefund() {
        return hasStoreAgreeRefund;
    }

    public int getHasStoreCancel() {
        return hasStoreCancel;
    }

    public int getHasStoreContactOwner() {
        return hasStoreContactOwner;
    }

    public int getHasStoreDelete() {
        return hasStoreDelete;
    }

    public int getHasStoreGoodsPayment() {
        return hasStoreGoodsPayment;
    }

    public int getHasStoreRefundAudit() {
        return hasStoreRefundAudit;
    }

    public int getHasStoreSendOut() {
        return hasStoreSendOut;
    }

    public boolean isPendingReceive() {
        return pendingReceive;
    }

    public boolean isFinish() {
        return finish;
    }

    public boolean isHasBuyAgain() {
        return hasBuyAgain;
    }

    public boolean isHasCancel() {
        return hasCancel;
    }

    public boolean isHasDelayReceive() {
        return hasDelayReceive;
    }

    public boolean isHasDelete() {
        return hasDelete;
    }

    public boolean isHasEvaluationState() {
        return hasEvaluationState;
    }

    public boolean isHasPayed() {
        return hasPayed;
    }

    public boolean isHasReceive() {
        return hasReceive;
    }

    public boolean isHasRefund() {
        return hasRefund;
    }

    public boolean isHasRefundInfo() {
        return hasRefundInfo;
    }

    public boolean isHasRefundProcess() {
        return hasRefundProcess;
    }

    /**
     * One goods line of the order; storeId is a String here but an int in CouponBean, and price
     * and num are kept apart with no line total computed.
     */
    public static class DetailListBean {
        private String goodsId;
        private String skuId;
        private String storeId;
        private String goodsName;
        private String goodsDesc;
        private String goodsImg;
        private double price;
        private int num;
        private int type;

        public String getGoodsId() {
            return goodsId;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public double getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Refund account of the order, used by the accountInfo field: an int accountType with bank and
     * account number strings.
     */
    public static class AccountInfoBean {
        private int accountType;
        private String accountBank;
        private String accountNo;

        public int getAccountType() {
            return accountType;
        }

        public String getAccountBank() {
            return accountBank;
        }

        public String getAccountNo() {
            return accountNo;
        }
    }
}
