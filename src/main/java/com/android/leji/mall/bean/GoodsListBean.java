/*
 * Carries a page of goods: a total count and a list of GoodsList entries that JSON can supply
 * under any of three keys. Each GoodsList keeps its goods fields and derives a few yes/no answers
 * from them (isSystemGoods, isUp, isJoin). Two entries with the same id count as equal, and each
 * entry can be written to and rebuilt from an Android Parcel. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them, since a Parcel stores values by position,
 * not by name.
 */
package com.android.leji.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.common.JString;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsListBean {
    /**
     * total is stored as given; nothing here checks it against goodsList.size(), so it may differ
     * from the number of entries held.
     */
    private int total;
    /**
     * Gson fills this field from a JSON key named "goodsList", "goodsFavoriteList" or "dataList",
     * so three responses with different key names can share this bean; when serialized, the field
     * is written as "goodsList".
     */
    @SerializedName(value = "goodsList",alternate = {"goodsFavoriteList","dataList"})
    private List<GoodsList> goodsList;
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<GoodsList> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsList> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One goods entry. Unlike EditReGoodsInfoBean, id and storeId are Strings here and the prices
     * are doubles.
     */
    public static class GoodsList implements Parcelable {
        private String id;
        private String name;
        private String desc;
        private double amount;
        private String image;
        private double costPrice;
        private long saleNum;
        private double antValue;
        private double shareAward;
        private String cityId;
        private String cityName;
        private List<String> imageList;
        private long commentNum;
        private List<String> bodyList;
        private String body;
        private double freight;
        private int hasJoin;
        private String storeId;
        private String state;
        private String verifyRemark;
        private int videoId;
        private int type;
        private int storeKeyType;
        private int isBoundAnt;
        /**
         * boundId is a boxed Long and the only nullable numeric field; the Parcel code marks
         * whether it is present with a separate byte.
         */
        private Long boundId;
        private int verifyState;
        public int getVerifyState() {
            return verifyState;
        }

        public void setVerifyState(int verifyState) {
            this.verifyState = verifyState;
        }

        public Long getBoundId() {
            return boundId;
        }

        public void setBoundId(Long boundId) {
            this.boundId = boundId;
        }

        public int getIsBoundAnt() {
            return isBoundAnt;
        }

        public void setIsBoundAnt(int isBoundAnt) {
            this.isBoundAnt = isBoundAnt;
        }
        public int getStoreKeyType() {
            return storeKeyType;
        }

        public void setStoreKeyType(int storeKeyType) {
            this.storeKeyType = storeKeyType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public String getVerifyRemark() {
            return verifyRemark;
        }

        public void setVerifyRemark(String verifyRemark) {
            this.verifyRemark = verifyRemark;
        }

        public long getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(long saleNum) {
            this.saleNum = saleNum;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public long getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(long commentNum) {
            this.commentNum = commentNum;
        }

        public List<String> getBodyList() {
            return bodyList;
        }

        public void setBodyList(List<String> bodyList) {
            this.bodyList = bodyList;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        /**
         * tempType starts at 1 for any instance made with new GoodsList(); the Parcel constructor
         * later overwrites it with the parcelled value.
         */
        private int tempType = 1;

        public int getTempType() {
            return tempType;
        }

        public void setTempType(int tempType) {
            this.tempType = tempType;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * True when JString.isEmpty(storeId) holds, or when storeId is exactly "1". The equals
         * call runs only after isEmpty returns false. For example, storeId "12" gives false and
         * "1" gives true.
         */
        public boolean isSystemGoods() {
            return JString.isEmpty(storeId) || storeId.equals("1");
        }

        /**
         * Null-safe: a null state gives false, and only the exact string "1" gives true, so "01"
         * or " 1" give false.
         */
        public boolean isUp() {
            return state != null && state.equals("1");
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        /**
         * Only hasJoin == 1 counts; 0, 2 or any other value reads false.
         */
        public boolean isJoin() {
            return hasJoin == 1;
        }

        /**
         * Stores true as 1 and false as 0, so setJoin(true) followed by isJoin() returns true, and
         * getHasJoin() returns 1.
         */
        public void setJoin(boolean hasJoin) {
            this.hasJoin = hasJoin ? 1 : 0;
        }

        public int getHasJoin() {
            return hasJoin;
        }

        public void setHasJoin(int hasJoin) {
            this.hasJoin = hasJoin;
        }

        public double getAntValue() {
            return antValue;
        }

        public void setAntValue(double antValue) {
            this.antValue = antValue;
        }

        public double getShareAward() {
            return shareAward;
        }

        public void setShareAward(double shareAward) {
            this.shareAward = shareAward;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Equality uses only id: two entries with id "7" are equal even if every other field
         * differs, while an entry with a null id equals only itself. List contains/indexOf/remove
         * and hash sets therefore match goods by id alone.
         */
        @Override
        public boolean equals(Object o) {
            return o == this || o instanceof GoodsList && id != null && id.equals(((GoodsList) o).id);
        }

        /**
         * Returns 0 for a null id and id.hashCode() otherwise, matching equals so that equal
         * entries share a hash. Changing id while an entry sits in a HashSet or serves as a
         * HashMap key leaves it filed under the old hash.
         */
        @Override
        public int hashCode() {
            return id == null ? 0 : id.hashCode();
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Needed alongside the Parcel constructor, since declaring any constructor removes Java's
         * implicit no-argument one.
         */
        public GoodsList() {
        }

        /**
         * Reads values in the same order writeToParcel wrote them, and one read out of place
         * shifts every later field. Field initializers such as tempType = 1 run first and are then
         * replaced.
         */
        protected GoodsList(Parcel in) {
            id = in.readString();
            name = in.readString();
            desc = in.readString();
            costPrice = in.readDouble();
            saleNum = in.readLong();
            amount = in.readDouble();
            antValue = in.readDouble();
            shareAward = in.readDouble();
            image = in.readString();
            cityId = in.readString();
            cityName = in.readString();
            // createStringArrayList returns null when writeStringList was given null, so a null
            // imageList or bodyList stays null after the round trip.
            imageList = in.createStringArrayList();
            commentNum = in.readLong();
            bodyList = in.createStringArrayList();
            body = in.readString();
            freight = in.readDouble();
            hasJoin = in.readInt();
            storeId = in.readString();
            state = in.readString();
            tempType = in.readInt();
            verifyRemark = in.readString();
            videoId = in.readInt();
            type = in.readInt();
            storeKeyType = in.readInt();
            isBoundAnt = in.readInt();
            // A presence byte of 0 means boundId was null and no long follows.
            if (in.readByte() == 0) {
                boundId = null;
            } else {
                boundId = in.readLong();
            }
            verifyState = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(desc);
            dest.writeDouble(costPrice);
            dest.writeLong(saleNum);
            dest.writeDouble(amount);
            dest.writeDouble(antValue);
            dest.writeDouble(shareAward);
            dest.writeString(image);
            dest.writeString(cityId);
            dest.writeString(cityName);
            dest.writeStringList(imageList);
            dest.writeLong(commentNum);
            dest.writeStringList(bodyList);
            dest.writeString(body);
            dest.writeDouble(freight);
            dest.writeInt(hasJoin);
            dest.writeString(storeId);
            dest.writeString(state);
            dest.writeInt(tempType);
            dest.writeString(verifyRemark);
            dest.writeInt(videoId);
            dest.writeInt(type);
            dest.writeInt(storeKeyType);
            dest.writeInt(isBoundAnt);
            // A null boundId writes only byte 0, while boundId 42 writes byte 1 and then 42. The
            // reader therefore checks the byte before deciding whether to read a long.
            if (boundId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(boundId);
            }
            dest.writeInt(verifyState);
        }

        /**
         * Returns 0 because no file descriptors are written into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this static CREATOR field to rebuild GoodsList objects;
         * createFromParcel delegates to the Parcel constructor.
         */
        public static final Creator<GoodsList> CREATOR = new Creator<GoodsList>() {
            @Override
            public GoodsList createFromParcel(Parcel in) {
                return new GoodsList(in);
            }

            @Override
            public GoodsList[] newArray(int size) {
                // Returns an array of the requested size filled with nulls, used when a whole
                // array is unparcelled.
                return new GoodsList[size];
            }
        };
    }
}
