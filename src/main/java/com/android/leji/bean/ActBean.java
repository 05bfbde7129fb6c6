/*
 * Carries an id and begin and end times as longs and moves them between components as a
 * Parcelable. The only constructor reads from a Parcel, so CREATOR is the way instances are built.
 */
package com.android.leji.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActBean implements Parcelable {
    private long id;
    private long beginTime;
    private long endTime;

    /**
     * The fields are read in the same order that writeToParcel writes them (id, beginTime,
     * endTime); changing the order in only one of the two methods would mix up the values.
     */
    protected ActBean(Parcel in) {
        id = in.readLong();
        beginTime = in.readLong();
        endTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(beginTime);
        dest.writeLong(endTime);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so there are no special contents to report.
        return 0;
    }

    public static final Creator<ActBean> CREATOR = new Creator<ActBean>() {
        @Override
        public ActBean createFromParcel(Parcel in) {
            return new ActBean(in);
        }

        @Override
        public ActBean[] newArray(int size) {
            return new ActBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
