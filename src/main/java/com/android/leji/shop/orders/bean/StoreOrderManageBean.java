/*
 * Holds one row of the store's order list as read-only values: the order id and code, an image,
 * the receiver's name, display text for the creation time and state, and two store ids kept as
 * strings. There are no setters, so the fields can only be filled by direct field access such as
 * reflection.
 */
package com.android.leji.shop.orders.bean;

public class StoreOrderManageBean {
    private long id;
    private String orderCode;
    private String image;
    private String receiveName;
    private String ctimeStr;
    private String stateText;
    private String storeId;
    private String sellStoreId;

    public long getId() {
        return id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getImage() {
        return image;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getCtimeStr() {
        return ctimeStr;
    }

    public String getStateText() {
        return stateText;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getSellStoreId() {
        return sellStoreId;
    }
}
