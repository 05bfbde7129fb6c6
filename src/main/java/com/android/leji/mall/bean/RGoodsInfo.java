/*
 * Holds one goods record in which every attribute is a String except id, which is a long, so
 * values such as amount or costPrice arrive as text and must be parsed by whoever reads them. The
 * class declares no methods or constructors, so only reflection-based code can set or read its
 * private fields.
 */
package com.android.leji.mall.bean;

public class RGoodsInfo {

    private String addTime;
    private String amount;
    private String body;
    private String costPrice;
    private String description;
    private String favoriteNum;
    private String freight;
    private String gcId;
    private String gcName;
    private long id;
    private String image;
    private String imgs;
    private String isDelete;
    private String minBuyNum;
    private String name;
    private String newImage;
    private String plantId;
    private String plantName;
    private String sellTime;
    private String sellerNum;
    private String shareProfit;
    private String skus;
    private String spec;
    private String state;
    private String stateRemark;
    private String storage;
    private String storageAlarm;
    private String storeId;
    private String storeName;
    private String typeId;
    private String verify;
    private String virtualSellerNum;

}
