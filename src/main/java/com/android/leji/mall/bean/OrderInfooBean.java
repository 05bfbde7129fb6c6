/*
 * Holds one order as read-only data. It has an id, a code, money, an item count, state text,
 * evaluation and refund fields, an FsOrder block with numeric order and refund states, a refund
 * reason and shipping channel and code, and a list of ordered goods lines. Boolean flags such as
 * hasPayed, hasCancel and hasBuyAgain sit beside the numeric states, and nothing here derives one
 * from the other.
 */
package com.android.leji.mall.bean;

import java.util.List;

public class OrderInfooBean {
    private String id;
    private String orderCode;
    /**
     * money is a stored double and is never recomputed from detailList. A sum of price times num,
     * such as 2 × 9.9 + 1 × 5.0, would be a separate calculation.
     */
    private double money;
    /**
     * detailCount is stored separately from detailList, so it need not equal detailList.size().
     */
    private int detailCount;
    private String stateText;
    /**
     * This is the order-level evaluation state. Each DetailListBean has its own evaluationState,
     * and hasEvaluationState is a separate boolean.
     */
    private int evaluationState;
    /**
     * Refund times are strings, so no parsing or time-zone handling happens in this class.
     */
    private String refundPubTime;
    private String refundFinishTime;
    private FsOrder fsOrder;
    private List<DetailListBean> detailList;
    /**
     * Primitive booleans default to false, so any flag the data leaves out reads as false.
     */
    private boolean hasPayed;
    private boolean hasCancel;
    private boolean hasDelete;
    private boolean hasReceive;
    private boolean hasDelayReceive;
    private boolean hasRefund;
    private boolean hasRefundProcess;
    private boolean hasRefundInfo;
    private boolean hasEvaluationState;
    private boolean hasBuyAgain;

    public String getId() {
        return id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public double getMoney() {
        return money;
    }

    public int getDetailCount() {
        return detailCount;
    }

    public String getStateText() {
        return stateText;
    }

    public int getEvaluationState() {
        return evaluationState;
    }

    public String getRefundPubTime() {
        return refundPubTime;
    }

    public String getRefundFinishTime() {
        return refundFinishTime;
    }

    public FsOrder getFsOrder() {
        return fsOrder;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public boolean isHasPayed() {
        return hasPayed;
    }

    public boolean isHasCancel() {
        return hasCancel;
    }

    public boolean isHasDelete() {
        return hasDelete;
    }

    public boolean isHasReceive() {
        return hasReceive;
    }

    public boolean isHasDelayReceive() {
        return hasDelayReceive;
    }

    public boolean isHasRefund() {
        return hasRefund;
    }

    public boolean isHasRefundProcess() {
        return hasRefundProcess;
    }

    public boolean isHasRefundInfo() {
        return hasRefundInfo;
    }

    public boolean isHasEvaluationState() {
        return hasEvaluationState;
    }

    public boolean isHasBuyAgain() {
        return hasBuyAgain;
    }

    /**
     * Its int states are only stored here; no code in this class maps them to the outer bean's
     * boolean flags.
     */
    public static class FsOrder {
        private int orderState;
        private int refundState;
        private String refundReason;
        private String shippingChannel;
        private String shippingCode;

        public int getOrderState() {
            return orderState;
        }

        public int getRefundState() {
            return refundState;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public String getShippingChannel() {
            return shippingChannel;
        }

        public String getShippingCode() {
            return shippingCode;
        }
    }

    /**
     * One ordered goods line, with string ids and a double price. Multiplying price by num, for
     * example 19.9 * 3, gives 59.699999999999996 in double arithmetic, so format the result before
     * display.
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
        private int evaluationState;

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

        public int getEvaluationState() {
            return evaluationState;
        }
    }
}
