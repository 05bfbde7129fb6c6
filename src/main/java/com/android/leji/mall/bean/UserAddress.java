/*
 * Holds one address record (id, name, phone, area text, address text and a default flag) in a form
 * Android can pass between components as a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and CREATOR is what the platform calls to rebuild
 * instances.
 */
package com.android.leji.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAddress implements Parcelable {
    private String id;
    private String trueName;
    private String mobPhone;
    private String areaInfo;
    private String address;
    private boolean defaul;

    /**
     * Reads in exactly writeToParcel's order; changing one side alone shifts every later value.
     */
    protected UserAddress(Parcel in) {
        id = in.readString();
        trueName = in.readString();
        mobPhone = in.readString();
        areaInfo = in.readString();
        address = in.readString();
        // The flag is one byte: any nonzero value reads as true, matching the 1 written for true.
        defaul = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(trueName);
        dest.writeString(mobPhone);
        dest.writeString(areaInfo);
        dest.writeString(address);
        dest.writeByte((byte) (defaul ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel in) {
            return new UserAddress(in);
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };

    /**
     * id has a getter but no setter; in this class's code only the Parcel constructor assigns it.
     */
    public String getId() {
        return id;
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

    public boolean isDefaul() {
        return defaul;
    }

    public void setDefaul(boolean defaul) {
        this.defaul = defaul;
    }
}
