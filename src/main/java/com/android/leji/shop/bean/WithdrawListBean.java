/*
 * Withdrawal record that can pass between Android components as a Parcelable. It holds account
 * fields, time and state as text, and the price as a double.
 */
package com.android.leji.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawListBean implements Parcelable {
    private String accountStr;
    private String accountName;
    private String accountNo;
    private String ctimeStr;
    private double price;
    private String stateStr;

    /**
     * Leaves every field null or zero. There are no setters, so an instance built this way stays
     * empty.
     */
    public WithdrawListBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: four strings, the double,
     * then the last string. Any change to one side must be mirrored in the other, or values shift
     * into the wrong fields.
     */
    protected WithdrawListBean(Parcel in) {
        accountStr = in.readString();
        accountName = in.readString();
        accountNo = in.readString();
        ctimeStr = in.readString();
        price = in.readDouble();
        stateStr = in.readString();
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

    public String getCtimeStr() {
        return ctimeStr;
    }

    public double getPrice() {
        return price;
    }

    public String getStateStr() {
        return stateStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountStr);
        dest.writeString(accountName);
        dest.writeString(accountNo);
        dest.writeString(ctimeStr);
        dest.writeDouble(price);
        dest.writeString(stateStr);
    }

    public static final Creator<WithdrawListBean> CREATOR = new Creator<WithdrawListBean>() {
        @Override
        public WithdrawListBean createFromParcel(Parcel in) {
            return new WithdrawListBean(in);
        }

        @Override
        public WithdrawListBean[] newArray(int size) {
            return new WithdrawListBean[size];
        }
    };
}
