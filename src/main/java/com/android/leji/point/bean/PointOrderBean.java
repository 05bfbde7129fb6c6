/*
 * Holds one point-order record (identity, state, shipping, recipient, goods and return-request
 * details) and moves it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order, because a Parcel stores values by
 * position, not by name. The goods list is carried inside the order through the nested
 * GoodsListBean and its CREATOR. The *Str helpers turn stored codes and millisecond timestamps
 * into display text on each call, so they always reflect the current field values.
 */
package com.android.leji.point.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PointOrderBean implements Parcelable {

    private int id;
    private String sn;
    /**
     * Creation time, passed straight to new Date(long) by getCtimeStr, so it is read as
     * milliseconds since the epoch; the other long time fields below are handled the same way by
     * their *Str getters.
     */
    private long ctime;
    /**
     * Numeric order state; getStateStr gives text for codes 2 to 7 and an empty string for any
     * other value, including the default 0.
     */
    private int state;
    private String shippingChannel;
    private String shippingCode;
    private String stateText;
    private String trueName;
    private String mobPhone;
    private String areaInfo;
    private String address;
    private long receiveTime;
    private boolean hasReturn;
    private String returnApplyReason;
    private long returnApplyTime;
    private long returnApplyAuditTime;
    private long returnApplyFinishTime;
    private String returnApplyAuditReason;

    /**
     * Reads each value back in the order writeToParcel writes it, so adding, removing or
     * reordering a field here without the same change in writeToParcel shifts every later value
     * onto the wrong field.
     */
    protected PointOrderBean(Parcel in) {
        id = in.readInt();
        ctime = in.readLong();
        state = in.readInt();
        sn = in.readString();
        shippingChannel = in.readString();
        shippingCode = in.readString();
        // Rebuilds the list with the nested CREATOR; if writeTypedList was given a null list, this
        // returns null rather than an empty list.
        goodsList = in.createTypedArrayList(GoodsListBean.CREATOR);
        trueName = in.readString();
        mobPhone = in.readString();
        areaInfo = in.readString();
        address = in.readString();
        returnApplyReason = in.readString();
        returnApplyTime = in.readLong();
        returnApplyAuditTime = in.readLong();
        returnApplyFinishTime = in.readLong();
        returnApplyAuditReason = in.readString();
        receiveTime = in.readLong();
        // Booleans travel as one byte each; any non-zero byte reads as true, matching the 1 or 0
        // that writeToParcel writes.
        hasReturn = in.readByte() != 0;
        stateText = in.readString();
        hasDelayReceive = in.readByte() != 0;
        hasReceive = in.readByte() != 0;
        hasRefund = in.readByte() != 0;
        hasRefundInfo = in.readByte() != 0;
        hasShipping = in.readByte() != 0;
        hasRefundProcess = in.readByte() != 0;
    }

    public boolean isHasRefundProcess() {
        return hasRefundProcess;
    }

    public void setHasRefundProcess(boolean hasRefundProcess) {
        this.hasRefundProcess = hasRefundProcess;
    }

    private boolean hasDelayReceive;//true表示允许延迟收货

    public String getStateText() {
        return stateText;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public boolean isHasDelayReceive() {
        return hasDelayReceive;
    }

    public void setHasDelayReceive(boolean hasDelayReceive) {
        this.hasDelayReceive = hasDelayReceive;
    }

    private boolean hasReceive;

    public boolean isHasReceive() {
        return hasReceive;
    }

    public void setHasReceive(boolean hasReceive) {
        this.hasReceive = hasReceive;
    }

    private boolean hasRefund;

    public boolean isHasRefund() {
        return hasRefund;
    }

    public void setHasRefund(boolean hasRefund) {
        this.hasRefund = hasRefund;
    }

    private boolean hasRefundInfo;

    public boolean isHasRefundInfo() {
        return hasRefundInfo;
    }

    public void setHasRefundInfo(boolean hasRefundInfo) {
        this.hasRefundInfo = hasRefundInfo;
    }

    private boolean hasShipping;

    public boolean isHasShipping() {
        return hasShipping;
    }

    public void setHasShipping(boolean hasShipping) {
        this.hasShipping = hasShipping;
    }

    private boolean hasRefundProcess;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public boolean isHasReturn() {
        return hasReturn;
    }

    public void setHasReturn(boolean hasReturn) {
        this.hasReturn = hasReturn;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getMobPhone() {
        return mobPhone;
    }

    public void setMobPhone(String mobPhone) {
        this.mobPhone = mobPhone;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReturnApplyReason() {
        return returnApplyReason;
    }

    public void setReturnApplyReason(String returnApplyReason) {
        this.returnApplyReason = returnApplyReason;
    }

    public long getReturnApplyTime() {
        return returnApplyTime;
    }

    public void setReturnApplyTime(long returnApplyTime) {
        this.returnApplyTime = returnApplyTime;
    }

    public long getReturnApplyAuditTime() {
        return returnApplyAuditTime;
    }

    public void setReturnApplyAuditTime(long returnApplyAuditTime) {
        this.returnApplyAuditTime = returnApplyAuditTime;
    }

    public long getReturnApplyFinishTime() {
        return returnApplyFinishTime;
    }

    public void setReturnApplyFinishTime(long returnApplyFinishTime) {
        this.returnApplyFinishTime = returnApplyFinishTime;
    }

    public String getReturnApplyAuditReason() {
        return returnApplyAuditReason;
    }

    public void setReturnApplyAuditReason(String returnApplyAuditReason) {
        this.returnApplyAuditReason = returnApplyAuditReason;
    }

    /**
     * Declared here but written to the Parcel in seventh place, right after shippingCode; its
     * position in the file does not set its Parcel position.
     */
    private List<GoodsListBean> goodsList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getShippingChannel() {
        return shippingChannel;
    }

    public void setShippingChannel(String shippingChannel) {
        this.shippingChannel = shippingChannel;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One goods line inside an order, parcelled as part of the order's typed list; it has its own
     * field order, independent of the outer class.
     */
    public static class GoodsListBean implements Parcelable {

        private String goodsName;
        private String goodsDesc;
        private String goodsImage;
        private int goodsPoints;
        private int goodsIntegral;

        /**
         * Must mirror the nested writeToParcel: three strings, then the two ints, in that order.
         */
        protected GoodsListBean(Parcel in) {
            goodsName = in.readString();
            goodsDesc = in.readString();
            goodsImage = in.readString();
            goodsPoints = in.readInt();
            goodsIntegral = in.readInt();
        }

        /**
         * Used by the outer constructor's createTypedArrayList to rebuild each goods entry.
         */
        public static final Creator<GoodsListBean> CREATOR = new Creator<GoodsListBean>() {
            @Override
            public GoodsListBean createFromParcel(Parcel in) {
                return new GoodsListBean(in);
            }

            @Override
            public GoodsListBean[] newArray(int size) {
                return new GoodsListBean[size];
            }
        };

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public int getGoodsPoints() {
            return goodsPoints;
        }

        public void setGoodsPoints(int goodsPoints) {
            this.goodsPoints = goodsPoints;
        }

        public int getGoodsIntegral() {
            return goodsIntegral;
        }

        public void setGoodsIntegral(int goodsIntegral) {
            this.goodsIntegral = goodsIntegral;
        }

        /**
         * Returns 0 because neither class writes file descriptors into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(goodsName);
            parcel.writeString(goodsDesc);
            parcel.writeString(goodsImage);
            parcel.writeInt(goodsPoints);
            parcel.writeInt(goodsIntegral);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact sequence the Parcel constructor reads them: the id, time and
     * state first, then the strings and goods list, the return details, receiveTime, the flags
     * with stateText between hasReturn and the rest.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeLong(ctime);
        parcel.writeInt(state);
        parcel.writeString(sn);
        parcel.writeString(shippingChannel);
        parcel.writeString(shippingCode);
        // A null list is written as a length of -1, which createTypedArrayList later turns back
        // into null.
        parcel.writeTypedList(goodsList);
        parcel.writeString(trueName);
        parcel.writeString(mobPhone);
        parcel.writeString(areaInfo);
        parcel.writeString(address);
        parcel.writeString(returnApplyReason);
        parcel.writeLong(returnApplyTime);
        parcel.writeLong(returnApplyAuditTime);
        parcel.writeLong(returnApplyFinishTime);
        parcel.writeString(returnApplyAuditReason);
        parcel.writeLong(receiveTime);
        // A boolean becomes byte 1 or 0, since the constructor compares the byte against 0.
        parcel.writeByte((byte) (hasReturn ? 1 : 0));
        parcel.writeString(stateText);
        parcel.writeByte((byte) (hasDelayReceive ? 1 : 0));
        parcel.writeByte((byte) (hasReceive ? 1 : 0));
        parcel.writeByte((byte) (hasRefund ? 1 : 0));
        parcel.writeByte((byte) (hasRefundInfo ? 1 : 0));
        parcel.writeByte((byte) (hasShipping ? 1 : 0));
        parcel.writeByte((byte) (hasRefundProcess ? 1 : 0));
    }

    /**
     * Android uses this to rebuild orders from a Parcel, for example when an order is passed in an
     * Intent extra, and to allocate arrays of them.
     */
    public static final Creator<PointOrderBean> CREATOR = new Creator<PointOrderBean>() {
        @Override
        public PointOrderBean createFromParcel(Parcel in) {
            return new PointOrderBean(in);
        }

        @Override
        public PointOrderBean[] newArray(int size) {
            return new PointOrderBean[size];
        }
    };

    /**
     * Maps state to fixed text: 2 awaiting shipment, 3 shipped, 4 signed for, 5 return requested,
     * 6 return in progress, 7 returned. For example, state 3 returns the shipped label.
     */
    public String getStateStr(){
        String stateStr = "";
        switch (state) {
            case 2:
                stateStr="待发货";
                break;
            case 3:
                stateStr="已发货";
                break;
            case 4:
                stateStr="已签收";
                break;
            case 5:
                stateStr="退货申请";
                break;
            case 6:
                stateStr="退货中";
                break;
            case 7:
                stateStr="已退货";
                break;
            // Any unlisted code gives an empty string, never null, so callers can show it without
            // a null check.
            default:
                stateStr="";
                break;
        }
        return stateStr;
    }

    public String getCtimeStr(){
        // A new formatter is built on each call instead of sharing one, because SimpleDateFormat
        // is not safe to share between threads; it uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The value is taken as epoch milliseconds: ctime 0 formats as 1970-01-01 00:00:00 when
        // the default zone is UTC, and a ctime still at its default 0 prints that instant in the
        // local zone rather than an empty string.
        Date date = new Date(ctime);
        String format1 = format.format(date);
        return format1;
    }

    /**
     * Same formatting as getCtimeStr, applied to receiveTime; a zero value prints the epoch
     * instant in the local zone.
     */
    public String getReceiveTimeStr(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(receiveTime);
        String format1 = format.format(date);
        return format1;
    }
    /**
     * Formats returnApplyTime with the same pattern and the same zero-value behaviour.
     */
    public String getReturnApplyTimeStr(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(returnApplyTime);
        String format1 = format.format(date);
        return format1;
    }
    /**
     * Formats returnApplyAuditTime the same way.
     */
    public String getReturnApplyAuditTimeStr(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(returnApplyAuditTime);
        String format1 = format.format(date);
        return format1;
    }
    /**
     * Formats returnApplyFinishTime the same way.
     */
    public String getReturnApplyFinishTimeStr(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(returnApplyFinishTime);
        String format1 = format.format(date);
        return format1;
    }
}
