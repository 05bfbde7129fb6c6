/*
 * Holds one income record of the reselling section as plain fields exposed only through getters,
 * so nothing in its own API changes a value once it is set. It has the same kind of order and
 * payout account fields as IncomeBean in the shop package. It carries platformFee where that class
 * has fee, has no couponAmount, and is not Parcelable, so it cannot travel in a Bundle the way
 * IncomeBean can.
 */
package com.android.leji.resellinggoods.bean;

public class ReIncomeBean {
    private int action;
    private double price;
    private String orderSn;
    private String ctimeStr;
    private double orderAmount;
    private double platformFee;
    private double sellProfit;
    private String buyerName;
    private String sellName;
    private double antValue;
    private int accountType;
    private String accountStr;
    private String accountNo;
    private String accountName;

    public int getAction() {
        return action;
    }

    public double getPrice() {
        return price;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getCtimeStr() {
        return ctimeStr;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public double getPlatformFee() {
        return platformFee;
    }

    public double getSellProfit() {
        return sellProfit;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getSellName() {
        return sellName;
    }

    public double getAntValue() {
        return antValue;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getAccountStr() {
        return accountStr;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountName() {
        return accountName;
    }
}
