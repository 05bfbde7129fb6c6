/*
 * Carries one income entry, its order amounts and the payout account. It implements Parcelable so
 * it can pass between Android components in an Intent or Bundle. The Parcel constructor and
 * writeToParcel form one pair that CREATOR uses to rebuild an instance.
 */
package com.android.leji.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IncomeBean implements Parcelable {
    private int action; // 1: order income, otherwise a withdrawal
    private String orderSn;
    private String ctimeStr;
    private double price;
    private double orderAmount;
    private double couponAmount;
    private double antValue;
    private double fee;
    private double sellProfit;
    private String sellName;
    private String buyerName;
    private int accountType;
    private String accountStr;
    private String accountName;
    private String accountNo;

    /**
     * Public no-argument constructor for creating an empty instance outside Parcel unmarshalling.
     */
    public IncomeBean() {
    }

    protected IncomeBean(Parcel in) {
        // Reads must follow exactly the order of writeToParcel: an int, two strings, six doubles,
        // two strings, an int, then three strings. Adding, removing or reordering a field on only
        // one side makes every later value read the wrong data.
        action = in.readInt();
        orderSn = in.readString();
        ctimeStr = in.readString();
        price = in.readDouble();
        orderAmount = in.readDouble();
        couponAmount = in.readDouble();
        antValue = in.readDouble();
        fee = in.readDouble();
        sellProfit = in.readDouble();
        sellName = in.readString();
        buyerName = in.readString();
        accountType = in.readInt();
        accountStr = in.readString();
        accountName = in.readString();
        accountNo = in.readString();
    }

    public int getAction() {
        return action;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getCtimeStr() {
        return ctimeStr;
    }

    public double getPrice() {
        return price;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getAntValue() {
        return antValue;
    }

    public double getFee() {
        return fee;
    }

    public double getSellProfit() {
        return sellProfit;
    }

    public String getSellName() {
        return sellName;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getAccountStr() {
        return accountStr;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(action);
        dest.writeString(orderSn);
        dest.writeString(ctimeStr);
        dest.writeDouble(price);
        dest.writeDouble(orderAmount);
        dest.writeDouble(couponAmount);
        dest.writeDouble(antValue);
        dest.writeDouble(fee);
        dest.writeDouble(sellProfit);
        dest.writeString(sellName);
        dest.writeString(buyerName);
        dest.writeInt(accountType);
        dest.writeString(accountStr);
        dest.writeString(accountName);
        dest.writeString(accountNo);
    }

    /**
     * Android looks up this public static field by name to unmarshal the class. newArray must
     * return an array of the requested size.
     */
    public static final Creator<IncomeBean> CREATOR = new Creator<IncomeBean>() {
        @Override
        public IncomeBean createFromParcel(Parcel in) {
            return new IncomeBean(in);
        }

        @Override
        public IncomeBean[] newArray(int size) {
            return new IncomeBean[size];
        }
    };
}
