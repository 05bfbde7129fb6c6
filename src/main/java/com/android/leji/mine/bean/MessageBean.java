/*
 * One message with buyer, goods image, order, shipping, title and template fields; its read state
 * is derived from status, which is the only value a caller can change.
 */
package com.android.leji.mine.bean;

public class MessageBean {
    private String buyerMobile;
    private String buyerName;
    private String goodsImg;
    private String messageContent;
    private String messageOrderId;
    private String messageShippingCode;
    private String messageSubTitle;
    private int messageTemplate;
    private String messageTitle;
    private String sendDate;
    private int status; // 1 once the message has been read

    /**
     * Only status 1 counts as read; 0 and any other value read as unread, for example after
     * setStatus(2) this returns false.
     */
    public boolean isReadAlready() {
        return status == 1;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageOrderId() {
        return messageOrderId;
    }

    public String getMessageShippingCode() {
        return messageShippingCode;
    }

    public String getMessageSubTitle() {
        return messageSubTitle;
    }

    public int getMessageTemplate() {
        return messageTemplate;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getSendDate() {
        return sendDate;
    }

    /**
     * Lets a caller mark the message read locally by passing 1; there is no status getter, so
     * isReadAlready is the only way to read it back.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
