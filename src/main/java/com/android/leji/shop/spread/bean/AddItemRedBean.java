/*
 * Holds the data of one entry being added or edited and lets it travel between Android components
 * as a Parcelable. Ordinary entries carry coupon, goods, count and rate values set through plain
 * accessors. The empty() and finish() factories build placeholder entries marked only by a flag
 * and a title. The Parcel constructor and writeToParcel must list the fields in the same order, so
 * a new field has to be added to both at the same position.
 */
package com.android.leji.shop.spread.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description 添加/修改红包
 */
public class AddItemRedBean extends AddItemBean implements Parcelable {

    /**
     * Android finds this static field by name to rebuild instances from a Parcel; createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AddItemRedBean> CREATOR = new Parcelable.Creator<AddItemRedBean>() {
        @Override
        public AddItemRedBean createFromParcel(Parcel source) {
            return new AddItemRedBean(source);
        }

        @Override
        public AddItemRedBean[] newArray(int size) {
            return new AddItemRedBean[size];
        }
    };
    private long id;
    private int type;
    private long couponId;
    private long goodsId;
    private boolean isEmpty;
    private String title;
    private String goodsName;
    private String goodsImage;
    private String couponName;
    private boolean isSucceed;
    /**
     * num, limitNum, integralNum and rate are kept as Strings, so values pass through unparsed;
     * null is allowed because Parcel writeString and readString preserve null.
     */
    private String num;
    private String limitNum;
    private String integralNum;
    private String rate;
    private boolean isFinish;
    private double couponPrice;

    /**
     * Reads fields in exactly the sequence writeToParcel emits them (id, type, couponId,
     * integralNum, goodsId and so on). Swapping two reads, for example couponId and integralNum,
     * would read a long where a string was written and corrupt every later field.
     */
    protected AddItemRedBean(Parcel in) {
        this.id = in.readLong();
        this.type = in.readInt();
        this.couponId = in.readLong();
        this.integralNum = in.readString();
        this.goodsId = in.readLong();
        this.num = in.readString();
        this.limitNum = in.readString();
        this.rate = in.readString();
        this.couponName = in.readString();
        this.goodsName = in.readString();
        this.title = in.readString();
        this.goodsImage = in.readString();
        // Each boolean arrives as one byte, and any nonzero byte reads as true, matching the 1 or
        // 0 written.
        this.isEmpty = in.readByte() != 0;
        this.isFinish = in.readByte() != 0;
        this.isSucceed = in.readByte() != 0;
        this.couponPrice = in.readDouble();
    }

    /**
     * Builds a placeholder with only isEmpty and title set; ids, type and couponPrice stay 0, the
     * other flags stay false, and the other strings stay null.
     */
    public static AddItemRedBean empty(String title) {
        AddItemRedBean addItemRedBean = new AddItemRedBean();
        addItemRedBean.setEmpty(true);
        addItemRedBean.setTitle(title);
        return addItemRedBean;
    }

    /**
     * Works like empty() but sets isFinish instead, so callers tell the two placeholder kinds
     * apart by which flag is true.
     */
    public static AddItemRedBean finish(String title) {
        AddItemRedBean addItemRedBean = new AddItemRedBean();
        addItemRedBean.setFinish(true);
        addItemRedBean.setTitle(title);
        return addItemRedBean;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public boolean isSucceed() {
        return isSucceed;
    }

    public void setSucceed(boolean succeed) {
        isSucceed = succeed;
    }

    /**
     * The goodsLogo accessors read and write the goodsImage field; there is no separate logo
     * field.
     */
    public String getGoodsLogo() {
        return goodsImage;
    }

    public void setGoodsLogo(String goodsLogo) {
        this.goodsImage = goodsLogo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }


    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public AddItemRedBean() {
    }

    /**
     * Sets only type; every other field keeps its Java default.
     */
    public AddItemRedBean(int type) {
        this.type = type;
    }

    public String getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(String integralNum) {
        this.integralNum = integralNum;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodName) {
        this.goodsName = goodName;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor read order.
        dest.writeLong(this.id);
        dest.writeInt(this.type);
        dest.writeLong(this.couponId);
        dest.writeString(this.integralNum);
        dest.writeLong(this.goodsId);
        dest.writeString(this.num);
        dest.writeString(this.limitNum);
        dest.writeString(this.rate);
        dest.writeString(this.couponName);
        dest.writeString(this.goodsName);
        dest.writeString(this.title);
        dest.writeString(this.goodsImage);
        // Booleans are written as 1 or 0 bytes because they are sent as single bytes rather than
        // booleans.
        dest.writeByte(this.isEmpty ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFinish ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSucceed ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.couponPrice);
    }
}
