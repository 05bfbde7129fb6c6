/*
 * Describes one goods item with sale figures, listing and review states, store membership, an
 * optional bound id and its SKU list, and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the fields in one fixed order. They add a presence
 * byte for the nullable boundId and a length-prefixed typed list for skuList, so both methods must
 * change together. isUp() derives a listing check from state. The remaining members are plain
 * accessors.
 */
package com.android.leji.shop.spread.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.leji.mall.bean.SpecBean;

import java.util.List;

public class CouponToGoodBean implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild instances; createFromParcel hands the
     * Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<CouponToGoodBean> CREATOR = new Parcelable.Creator<CouponToGoodBean>() {
        @Override
        public CouponToGoodBean createFromParcel(Parcel source) {
            return new CouponToGoodBean(source);
        }

        @Override
        public CouponToGoodBean[] newArray(int size) {
            return new CouponToGoodBean[size];
        }
    };

    private long id;
    private String name;
    private String image;
    private long saleNum;
    private double profile;
    private double price;
    private long antValue;
    private boolean isChecked;
    private int state;//上架状态
    private int verifyState;//审核状态
    private int storeKeyType;
    private String desc;

    private long storeId;
    private boolean hasJoinStore;//是否在店中
    private int isBoundAnt;//是否绑定蚂蚁
    /**
     * Boxed Long so that "no bound id" can be null, which the Parcel code encodes with a presence
     * byte.
     */
    private Long boundId;

    private String verifyRemark;

    private List<SpecBean> skuList;

    /**
     * Reads in the same order writeToParcel writes. A mismatch in any position shifts all later
     * reads, for example reading the isBoundAnt int as part of the boundId long.
     */
    protected CouponToGoodBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.image = in.readString();
        this.saleNum = in.readLong();
        this.profile = in.readDouble();
        this.price = in.readDouble();
        this.antValue = in.readLong();
        this.isChecked = in.readByte() != 0;
        this.state = in.readInt();
        this.verifyState = in.readInt();
        this.storeKeyType = in.readInt();
        this.desc = in.readString();
        this.storeId = in.readLong();
        this.hasJoinStore = in.readByte() != 0;
        this.isBoundAnt = in.readInt();
        // A 0 marker byte means writeToParcel saw a null boundId and wrote no long after it. A 1
        // means a long follows and must be read.
        if (in.readByte() == 0) {
            this.boundId = null;
        } else {
            this.boundId = in.readLong();
        }
        this.verifyRemark = in.readString();
        // Rebuilds the list written by writeTypedList using SpecBean.CREATOR for each element. A
        // null list written on the other side comes back as null, not as an empty list.
        this.skuList = in.createTypedArrayList(SpecBean.CREATOR);
    }

    public List<SpecBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SpecBean> skuList) {
        this.skuList = skuList;
    }

    public String getVerifyRemark() {
        return verifyRemark;
    }

    public void setVerifyRemark(String verifyRemark) {
        this.verifyRemark = verifyRemark;
    }

    /**
     * True only when state equals 1. Any other value, such as 0 or 2, counts as not listed.
     */
    public boolean isUp() {
        return state == 1;
    }

    public Long getBoundId() {
        return boundId;
    }

    public void setBoundId(Long boundId) {
        this.boundId = boundId;
    }

    public boolean isHasJoinStore() {
        return hasJoinStore;
    }

    public void setHasJoinStore(boolean hasJoinStore) {
        this.hasJoinStore = hasJoinStore;
    }

    /**
     * isBoundAnt is an int flag, not a boolean, so callers compare its value themselves.
     */
    public int getIsBoundAnt() {
        return isBoundAnt;
    }

    public void setIsBoundAnt(int isBoundAnt) {
        this.isBoundAnt = isBoundAnt;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(int verifyState) {
        this.verifyState = verifyState;
    }

    public int getStoreKeyType() {
        return storeKeyType;
    }

    public void setStoreKeyType(int storeKeyType) {
        this.storeKeyType = storeKeyType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(long saleNum) {
        this.saleNum = saleNum;
    }

    public double getProfile() {
        return profile;
    }

    public void setProfile(double profile) {
        this.profile = profile;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getAntValue() {
        return antValue;
    }

    public void setAntValue(long antValue) {
        this.antValue = antValue;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeLong(this.saleNum);
        dest.writeDouble(this.profile);
        dest.writeDouble(this.price);
        dest.writeLong(this.antValue);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.state);
        dest.writeInt(this.verifyState);
        dest.writeInt(this.storeKeyType);
        dest.writeString(this.desc);
        dest.writeLong(this.storeId);
        dest.writeByte(this.hasJoinStore ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isBoundAnt);
        // Writes a 0 marker and no long when boundId is null, or a 1 marker followed by the
        // unboxed value. This prevents unboxing null from throwing.
        if (this.boundId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.boundId);
        }
        dest.writeString(this.verifyRemark);
        // writeTypedList stores the element count and then each SpecBean via its own
        // writeToParcel. A null list is written as a negative count.
        dest.writeTypedList(this.skuList);
    }
}
