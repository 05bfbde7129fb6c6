/*
 * Read-only holder for one order's details: identifiers and money totals, a list of goods lines, a
 * nested FsOrderBean with status, payment, receiver and shipping fields, refund times and images,
 * and a set of int flags named for store actions. Each member is a private field with only a
 * getter, so nothing here checks or derives a value. Unset strings and lists read as null and
 * unset numbers as 0.
 */
package com.android.leji.mine.bean;

import java.util.List;

public class ReOrderInfoBean {
    private long id;
    private String orderCode;
    /**
     * An int code with no meaning defined in this class; FsOrderBean holds separate orderState and
     * refundState codes that are not kept in step with it.
     */
    private int state;
    /**
     * Null, not empty, when absent, so iterate only after a null check.
     */
    private List<DetailListBean> detailList;
    private FsOrderBean fsOrder;
    /**
     * Money fields are doubles, so arithmetic on them can drift: 0.1 + 0.2 gives
     * 0.30000000000000004. Round or format before showing or comparing.
     */
    private double money;
    private double deliverFee;
    private double realIncome;
    private double shareAward;
    /**
     * Kept as a string, so ordering or date arithmetic needs parsing first.
     */
    private String createDate;
    private String buyerMobile;
    /**
     * The two IM user id fields are independent strings, and either may be null.
     */
    private String ownerImUserId;
    private String selleImUserId;
    /**
     * The three refund times are separate strings, and nothing here requires publish, accept and
     * finish to be present in that order.
     */
    private String refundPubTime;
    private String refundAcceptTime;
    private String refundFinishTime;
    /**
     * Three fixed image slots instead of a list; a missing image leaves its slot null, so check
     * each one.
     */
    private String refundImg0;
    private String refundImg1;
    private String refundImg2;
    private String refundShippingCode;
    /**
     * These flags are ints rather than booleans, so callers compare them against numbers; any flag
     * not filled reads as 0.
     */
    private int hasStoreAgreeRefund;
    private int hasStoreCancel;
    private int hasStoreContactOwner;
    private int hasStoreDelete;
    private int hasStoreGoodsPayment;
    private int hasStoreRefundAudit;
    private int hasStoreSendOut;

    public long getId() {
        return id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getState() {
        return state;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public FsOrderBean getFsOrder() {
        return fsOrder;
    }

    public double getMoney() {
        return money;
    }

    public double getDeliverFee() {
        return deliverFee;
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

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public String getOwnerImUserId() {
        return ownerImUserId;
    }

    public String getSelleImUserId() {
        return selleImUserId;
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

    public String getRefundShippingCode() {
        return refundShippingCode;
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

    /**
     * One goods line of the order. No line total is stored, so a caller that multiplies price by
     * num works in double: 0.1 times 3 yields 0.30000000000000004.
     */
    public static class DetailListBean {
        private long goodsId;
        private String goodsName;
        private String goodsDesc;
        private String goodsImg;
        private double price;
        private int num;

        public long getGoodsId() {
            return goodsId;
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
    }

    /**
     * Further order detail held beside the top-level fields: display text, status codes, discount
     * amounts, payment and cancel times, receiver and shipping data, and refund text.
     */
    public static class FsOrderBean {
        private String stateText;
        private int showStatus;
        private int orderState;
        private int refundState;
        /**
         * Two coupon amounts and an integral amount, all doubles that are 0.0 when not filled.
         */
        private double couponAmount;
        private double couponAmountDJQ;
        private double integralAmount;
        /**
         * Each time is held twice, as a long and as a String. This class never derives one from
         * the other, so they can disagree, or one can be missing (0 or null).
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
        private String shippingChannel;
        private String shippingCode;
        private String refundReason;
        private String refundDesc;
        private String refundShippingChannel;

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

        public double getCouponAmount() {
            return couponAmount;
        }

        public double getCouponAmountDJQ() {
            return couponAmountDJQ;
        }

        public double getIntegralAmount() {
            return integralAmount;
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

        public String getRefundShippingChannel() {
            return refundShippingChannel;
        }
    }
}
