/*
 * Represents a coupon that can be sent through Android's Parcel mechanism. writeToParcel writes
 * the fields in a fixed order, and the protected constructor, reached through CREATOR, reads them
 * back in that same order, so the two sequences must change together. Only the use flag can be
 * changed after creation.
 */
package com.android.leji.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class UsedCoupon implements Parcelable {
    private int id;
    private String name;
    private int type;
    private int storeId;
    private double price;
    private int minPay;
    private String endTime;
    private List<Integer> goodsIds;
    private boolean use;

    /**
     * Reads must mirror writeToParcel exactly: id, name, type, storeId, price, minPay, endTime,
     * goodsIds, use. Reading any value out of step shifts every value after it.
     */
    protected UsedCoupon(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readInt();
        storeId = in.readInt();
        price = in.readDouble();
        minPay = in.readInt();
        endTime = in.readString();
        // A fresh list is created for readList to fill, so goodsIds is never null after
        // unparceling.
        goodsIds = new ArrayList<>();
        // Integer's class loader is passed so the boxed Integer entries can be read back.
        in.readList(goodsIds, Integer.class.getClassLoader());
        // use travels as one byte, written below as 1 or 0; any nonzero byte reads back as true.
        use = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(storeId);
        dest.writeDouble(price);
        dest.writeInt(minPay);
        dest.writeString(endTime);
        // writeList writes a size followed by each Integer, which the constructor's readList
        // consumes in the same position.
        dest.writeList(goodsIds);
        dest.writeByte((byte) (use ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Parcel needs this static CREATOR to rebuild coupons. newArray builds typed arrays; for
     * example, newArray(3) gives three null slots.
     */
    public static final Creator<UsedCoupon> CREATOR = new Creator<UsedCoupon>() {
        @Override
        public UsedCoupon createFromParcel(Parcel in) {
            return new UsedCoupon(in);
        }

        @Override
        public UsedCoupon[] newArray(int size) {
            return new UsedCoupon[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getStoreId() {
        return storeId;
    }

    public double getPrice() {
        return price;
    }

    public int getMinPay() {
        return minPay;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<Integer> getGoodsIds() {
        return goodsIds;
    }

    public boolean isUse() {
        return use;
    }

    /**
     * This is the only mutator. It changes the in-memory flag, and the new value crosses a Parcel
     * only when writeToParcel runs afterwards.
     */
    public void setUse(boolean use) {
        this.use = use;
    }
}
