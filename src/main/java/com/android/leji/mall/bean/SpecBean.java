/*
 * Carries one product specification across Android process and component boundaries: spec text,
 * minimum purchase count, amount, share profit, id, storage and the int trofitbl. The Parcel
 * constructor and writeToParcel must read and write the same fields in the same order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.android.leji.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecBean implements Parcelable {

    private String newSpec;
    private int minBuyNum, trofitbl;
    private double amount;
    private double shareProfit;
    private long id, storage;

    public int getTrofitbl() {
        return trofitbl;
    }

    public void setTrofitbl(int trofitbl) {
        this.trofitbl = trofitbl;
    }

    public SpecBean() {
    }

    public long getStorage() {
        return storage;
    }

    public void setStorage(long storage) {
        this.storage = storage;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. If one side changes without the
     * other, every later value shifts; for example, the long storage would then be read as a
     * double.
     */
    protected SpecBean(Parcel in) {
        id = in.readLong();
        newSpec = in.readString();
        minBuyNum = in.readInt();
        amount = in.readDouble();
        storage = in.readLong();
        shareProfit = in.readDouble();
        trofitbl = in.readInt();

    }

    /**
     * Used by the Parcelable machinery to rebuild a SpecBean from a Parcel, or to allocate an
     * array of the requested size.
     */
    public static final Creator<SpecBean> CREATOR = new Creator<SpecBean>() {
        @Override
        public SpecBean createFromParcel(Parcel in) {
            return new SpecBean(in);
        }

        @Override
        public SpecBean[] newArray(int size) {
            return new SpecBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNewSpec() {
        return newSpec;
    }

    public void setNewSpec(String newSpec) {
        this.newSpec = newSpec;
    }

    public int getMinBuyNum() {
        return minBuyNum;
    }

    public void setMinBuyNum(int minBuyNum) {
        this.minBuyNum = minBuyNum;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getShareProfit() {
        return shareProfit;
    }

    public void setShareProfit(double shareProfit) {
        this.shareProfit = shareProfit;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(newSpec);
        dest.writeInt(minBuyNum);
        dest.writeDouble(amount);
        dest.writeLong(storage);
        dest.writeDouble(shareProfit);
        // trofitbl is written last and read last, so a new field added at the end of both methods
        // keeps the earlier values aligned.
        dest.writeInt(trofitbl);

    }
}
