/*
 * Mutable item with an id, a name, an int price and three name strings, which Android can pass
 * between components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, and CREATOR is the entry point the platform uses to rebuild
 * instances and arrays.
 */
package com.android.leji.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SortBean implements Parcelable {
    private long id;
    private String name;
    private int price;
    private String className;
    private String positionName;
    private String sortName;

    /**
     * No-argument constructor for building an instance and then filling it through the setters.
     */
    public SortBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: a long, a string, an int, then three
     * strings. Swapping any two reads would shift every later value.
     */
    protected SortBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        price = in.readInt();
        className = in.readString();
        positionName = in.readString();
        sortName = in.readString();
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

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(price);
        dest.writeString(className);
        dest.writeString(positionName);
        dest.writeString(sortName);
    }

    /**
     * Android looks up this static field by name to recreate SortBean objects; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<SortBean> CREATOR = new Creator<SortBean>() {
        @Override
        public SortBean createFromParcel(Parcel in) {
            return new SortBean(in);
        }

        @Override
        public SortBean[] newArray(int size) {
            return new SortBean[size];
        }
    };
}
