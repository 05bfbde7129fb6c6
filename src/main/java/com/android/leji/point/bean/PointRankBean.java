/*
 * Holds one points or ant-value change record for a member, with its amount, stage code, time and
 * any linked order and goods, and moves it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must keep the same field order, and the nested GoodListBean is
 * parcelled inside through its own CREATOR. Two getters turn the same stage code into labels from
 * two different tables, one for points and one for ant value.
 */
package com.android.leji.point.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PointRankBean implements Parcelable {

    private int memberId;
    private String memberName;
    private int points;
    /**
     * Code read by both getStageStr and getAntStegeStr; the same number can give different labels
     * in the two methods.
     */
    private int stage;
    private long ctime;
    private int orderId;
    private String orderSn;
    private List<GoodListBean> goodsList;
    private int antValue;
    /**
     * Reads in the order writeToParcel writes: memberId, memberName, points, stage, ctime,
     * orderId, orderSn, goodsList, antValue; a change to either side must be made to both.
     */
    protected PointRankBean(Parcel in) {
        memberId = in.readInt();
        memberName = in.readString();
        points = in.readInt();
        stage = in.readInt();
        ctime = in.readLong();
        orderId = in.readInt();
        orderSn = in.readString();
        // Returns null if a null list was written, so getGoodsList can return null after a Parcel
        // round trip.
        goodsList = in.createTypedArrayList(GoodListBean.CREATOR);
        antValue = in.readInt();
    }

    public int getAntValue() {
        return antValue;
    }

    public void setAntValue(int antValue) {
        this.antValue = antValue;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public List<GoodListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Label table for points changes: stage 1 gives the exchange-goods label, 2 system gift, 3
     * system deduction, 4 order returned, 5 purchase reward, 6 second reward.
     */
    public String getStageStr(){
        String stageStr=null;
        switch (stage) {
            case 1:
                stageStr="兑换商品";
                break;
            case 2:
                stageStr="系统赠送";
                break;
            case 3:
                stageStr="系统扣除";
                break;
            case 4:
                stageStr="订单退回";
                break;
            case 5:
                stageStr="购买奖励";
                break;
            case 6:
                stageStr="二次奖励";
                break;
            // Unknown codes, including the default 0, get a generic points-change label instead of
            // null.
            default:
                stageStr="积分变动";
                break;
        }
        return stageStr;
    }
    /**
     * Label table for ant-value changes over the same stage field; here stage 1 gives the
     * purchase-reward label, unlike getStageStr, while 2 to 4 match, and 5 and 6 fall into the
     * default.
     */
    public String getAntStegeStr(){
        String stageStr=null;
        switch (stage) {

            case 1:
                stageStr="购买奖励";
                break;
            case 2:
                stageStr="系统赠送";
                break;
            case 3:
                stageStr="系统扣除";
                break;
            case 4:
                stageStr="订单退回";
                break;
            // Unknown codes get a generic ant-value-change label.
            default:
                stageStr="蚂蚁值变化";
                break;
        }
        return stageStr;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine fields in the order the Parcel constructor reads them, with antValue last
     * after the goods list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(memberId);
        dest.writeString(memberName);
        dest.writeInt(points);
        dest.writeInt(stage);
        dest.writeLong(ctime);
        dest.writeInt(orderId);
        dest.writeString(orderSn);
        dest.writeTypedList(goodsList);
        dest.writeInt(antValue);
    }

    public static final Creator<PointRankBean> CREATOR = new Creator<PointRankBean>() {
        @Override
        public PointRankBean createFromParcel(Parcel in) {
            return new PointRankBean(in);
        }

        @Override
        public PointRankBean[] newArray(int size) {
            return new PointRankBean[size];
        }
    };

    /**
     * One goods entry linked to the record, parcelled as an id followed by a name.
     */
    public static class GoodListBean implements Parcelable {

        private int id;
        private String name;

        /**
         * Reads id then name, matching this class's writeToParcel.
         */
        protected GoodListBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }

        public static final Creator<GoodListBean> CREATOR = new Creator<GoodListBean>() {
            @Override
            public GoodListBean createFromParcel(Parcel in) {
                return new GoodListBean(in);
            }

            @Override
            public GoodListBean[] newArray(int size) {
                return new GoodListBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeString(name);
        }
    }
}
