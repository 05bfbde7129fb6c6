/*
 * Holds a video category (id, name, image) that can travel in a Bundle or Intent as a Parcelable.
 * Equality and hashing use only the id.
 */
package com.android.leji.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoSortBean implements Parcelable {
    private String categoryId;
    private String categoryName;
    private String categoryImg;

    public VideoSortBean() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; changing one order without
     * the other swaps the fields.
     */
    protected VideoSortBean(Parcel in) {
        categoryId = in.readString();
        categoryName = in.readString();
        categoryImg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeString(categoryImg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoSortBean> CREATOR = new Creator<VideoSortBean>() {
        @Override
        public VideoSortBean createFromParcel(Parcel in) {
            return new VideoSortBean(in);
        }

        @Override
        public VideoSortBean[] newArray(int size) {
            return new VideoSortBean[size];
        }
    };

    /**
     * Two beans with categoryId "3" are equal even when their names or images differ, and two null
     * ids are equal, so list lookups and hash sets match by id alone.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoSortBean)) {
            return false;
        }
        String other = ((VideoSortBean) o).categoryId;
        return categoryId == null ? other == null : categoryId.equals(other);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal ids give equal hashes, and a null id hashes to 0.
        return categoryId == null ? 0 : categoryId.hashCode();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImg() {
        return categoryImg;
    }
}
