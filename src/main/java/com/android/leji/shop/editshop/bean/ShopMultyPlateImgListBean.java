/*
 * Parcelable item for a multi-item shop plate, holding one flat set of fields for goods, banner,
 * coupon, flash-sale and activity data. Each item sets type and bannerType alongside whichever
 * fields it uses, and all groups are parcelled together. The no-argument constructor and setters
 * build an item; writeToParcel flattens every field in one fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Helper methods turn
 * the epoch-millisecond coupon and activity times into display strings with SimpleDateFormat.
 */
package com.android.leji.shop.editshop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShopMultyPlateImgListBean implements Parcelable {
    private int type;
    private int bannerType;
    private long goodsId;
    private String goodsName;
    private String goodsImage;
    private double goodsPrice;
    /**
     * antValue is an int while goodsPrice is a double; the goods-row adapter passes both through
     * AmountUtil.getIntValue2.
     */
    private int antValue;


    private String bannerImage;
    private String webUrl;

    /**
     * Both flags travel through the parcel as single bytes, 1 for true and 0 for false.
     */
    private boolean isChecked;
    private boolean isHas;

    //移动领取引擎
    private int isBoundAnt; //是否接入蚂蚁领取引擎
    /**
     * Kept as a boxed Long so it can be null; the parcel marks whether a value is present with a
     * byte before it.
     */
    private Long boundId; //绑定实体id

    //楼层中优惠券
    private long couponId;
    private String couponName; //优惠券名称
    private double couponPrice; //优惠券金额
    private double couponMinPay; //优惠券最低消费
    private int couponType; //优惠券类型
    private long couponResidueNum; //优惠券剩余数量
    /**
     * Both coupon times are read as epoch milliseconds by getBeginTimeStr and getEndTimeStr.
     */
    private long couponBeginTime; //优惠券开始时间
    private long couponEndTime; //优惠券结束时间

    //秒杀
    private int secKillNum; //秒杀类型活动 已抢购数量
    private int goodsLimitNum; //商品限购数量
    /**
     * Flash-sale times are parcelled, but no string helper here formats them; only coupon and
     * activity times are formatted.
     */
    private long secKillBeginTime; //活动开始时间
    private long secKillEndTime; //活动结束时间
    private double secKillPrice; // 秒杀活动价格
    private long secKillId;


    //公告参数
    private int state;// 公告状态
    private long activityId;
    private String activityImage;
    private String activityShareUrl;
    private String activityName;
    /**
     * activityBeginTime and activityEndTime feed getActivityBeginTimeStr and getActivityEndTimeStr
     * as epoch milliseconds.
     */
    private long activityBeginTime;
    private long activityEndTime;

    /**
     * Empty constructor for building an item through setters; every number starts at zero, and
     * every String and boundId start at null.
     */
    public ShopMultyPlateImgListBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read and corrupts the rest of the item.
     */
    public ShopMultyPlateImgListBean(Parcel in) {
        type = in.readInt();
        bannerType = in.readInt();
        goodsId = in.readLong();
        goodsName = in.readString();
        goodsImage = in.readString();
        goodsPrice = in.readDouble();
        antValue = in.readInt();
        bannerImage = in.readString();
        webUrl = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 written for these flags.
        isChecked = in.readByte() != 0;
        isHas = in.readByte() != 0;
        isBoundAnt = in.readInt();
        // A zero marker byte means boundId was null and no long follows; otherwise the next long
        // is the id.
        if (in.readByte() == 0) {
            boundId = null;
        } else {
            boundId = in.readLong();
        }
        // Coupon, flash-sale and activity fields follow in declaration order, each read with the
        // call that matches its type's width.
        couponId = in.readLong();
        couponName = in.readString();
        couponPrice = in.readDouble();
        couponMinPay = in.readDouble();
        couponType = in.readInt();
        couponResidueNum = in.readLong();
        couponBeginTime = in.readLong();
        couponEndTime = in.readLong();
        secKillNum = in.readInt();
        goodsLimitNum = in.readInt();
        secKillBeginTime = in.readLong();
        secKillEndTime = in.readLong();
        secKillPrice = in.readDouble();
        secKillId = in.readLong();
        state= in.readInt();
        activityId= in.readLong();
        activityImage = in.readString();
        activityShareUrl = in.readString();
        activityName = in.readString();
        activityBeginTime = in.readLong();
        activityEndTime = in.readLong();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getAntValue() {
        return antValue;
    }

    public void setAntValue(int antValue) {
        this.antValue = antValue;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isHas() {
        return isHas;
    }

    public void setHas(boolean has) {
        isHas = has;
    }

    public int getIsBoundAnt() {
        return isBoundAnt;
    }

    public void setIsBoundAnt(int isBoundAnt) {
        this.isBoundAnt = isBoundAnt;
    }

    public Long getBoundId() {
        return boundId;
    }

    public void setBoundId(Long boundId) {
        this.boundId = boundId;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public double getCouponMinPay() {
        return couponMinPay;
    }

    public void setCouponMinPay(double couponMinPay) {
        this.couponMinPay = couponMinPay;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public long getCouponResidueNum() {
        return couponResidueNum;
    }

    public void setCouponResidueNum(long couponResidueNum) {
        this.couponResidueNum = couponResidueNum;
    }

    public long getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(long couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public int getSecKillNum() {
        return secKillNum;
    }

    public void setSecKillNum(int secKillNum) {
        this.secKillNum = secKillNum;
    }

    public int getGoodsLimitNum() {
        return goodsLimitNum;
    }

    public void setGoodsLimitNum(int goodsLimitNum) {
        this.goodsLimitNum = goodsLimitNum;
    }

    public long getSecKillBeginTime() {
        return secKillBeginTime;
    }

    public void setSecKillBeginTime(long secKillBeginTime) {
        this.secKillBeginTime = secKillBeginTime;
    }

    public long getSecKillEndTime() {
        return secKillEndTime;
    }

    public void setSecKillEndTime(long secKillEndTime) {
        this.secKillEndTime = secKillEndTime;
    }

    public double getSecKillPrice() {
        return secKillPrice;
    }

    public void setSecKillPrice(double secKillPrice) {
        this.secKillPrice = secKillPrice;
    }

    public long getSecKillId() {
        return secKillId;
    }

    public void setSecKillId(long secKillId) {
        this.secKillId = secKillId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public String getActivityImage() {
        return activityImage;
    }

    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public String getActivityShareUrl() {
        return activityShareUrl;
    }

    public void setActivityShareUrl(String activityShareUrl) {
        this.activityShareUrl = activityShareUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public long getActivityBeginTime() {
        return activityBeginTime;
    }

    public void setActivityBeginTime(long activityBeginTime) {
        this.activityBeginTime = activityBeginTime;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    /**
     * Formats couponBeginTime, taken as epoch milliseconds, as a four-digit year, month and day
     * joined by dots, in the device's default time zone and locale; each call builds its own
     * SimpleDateFormat, so no formatter is shared between threads.
     */
    public String getBeginTimeStr() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(new Date(couponBeginTime));
    }

    /**
     * Same pattern and time zone as getBeginTimeStr, applied to couponEndTime.
     */
    public String getEndTimeStr() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(new Date(couponEndTime));
    }

    public long getCouponBeginTime() {
        return couponBeginTime;
    }

    public void setCouponBeginTime(long couponBeginTime) {
        this.couponBeginTime = couponBeginTime;
    }

    /**
     * Formats activityBeginTime as year-month-day followed by a 24-hour time down to seconds, in
     * the default time zone; HH yields 00 to 23 rather than a twelve-hour clock.
     */
    public String getActivityBeginTimeStr() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(activityBeginTime));
    }
    /**
     * Same format as getActivityBeginTimeStr, applied to activityEndTime.
     */
    public String getActivityEndTimeStr() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(activityEndTime));
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(bannerType);
        dest.writeLong(goodsId);
        dest.writeString(goodsName);
        dest.writeString(goodsImage);
        dest.writeDouble(goodsPrice);
        dest.writeInt(antValue);
        dest.writeString(bannerImage);
        dest.writeString(webUrl);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isHas ? 1 : 0));
        dest.writeInt(isBoundAnt);
        // Writes a 0 marker for a null boundId, or a 1 marker followed by the value; passing a
        // null Long to writeLong would throw when it is unboxed.
        if (boundId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(boundId);
        }
        dest.writeLong(couponId);
        dest.writeString(couponName);
        dest.writeDouble(couponPrice);
        dest.writeDouble(couponMinPay);
        dest.writeInt(couponType);
        dest.writeLong(couponResidueNum);
        dest.writeLong(couponBeginTime);
        dest.writeLong(couponEndTime);
        dest.writeInt(secKillNum);
        dest.writeInt(goodsLimitNum);
        dest.writeLong(secKillBeginTime);
        dest.writeLong(secKillEndTime);
        dest.writeDouble(secKillPrice);
        dest.writeLong(secKillId);
        dest.writeInt(state);
        dest.writeLong(activityId);
        dest.writeString(activityImage);
        dest.writeString(activityShareUrl);
        dest.writeString(activityName);
        dest.writeLong(activityBeginTime);
        dest.writeLong(activityEndTime);
    }

    /**
     * CREATOR lets Android rebuild items from a Parcel, including arrays of them, by calling the
     * Parcel constructor.
     */
    public static final Creator<ShopMultyPlateImgListBean> CREATOR = new Creator<ShopMultyPlateImgListBean>() {
        @Override
        public ShopMultyPlateImgListBean createFromParcel(Parcel in) {
            return new ShopMultyPlateImgListBean(in);
        }

        @Override
        public ShopMultyPlateImgListBean[] newArray(int size) {
            return new ShopMultyPlateImgListBean[size];
        }
    };
}
