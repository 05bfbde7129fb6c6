/*
 * Parcelable holder for one plate type: a display code, an id, a name and an int image. Setting
 * the display code also sets a fixed label for codes 1 through 6, 10 and 12. The parcel
 * constructor and writeToParcel carry name directly, so a restored object keeps whatever label it
 * had.
 */
package com.android.leji.shop.editshop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlateTypeBean implements Parcelable {
    private int showType;
    private long id;
    private String name;
    private int image;

    public PlateTypeBean() {
    }

    /**
     * Reads image, showType, id and name in the same order writeToParcel writes them; changing one
     * order without the other misreads every later field. showType is assigned directly here,
     * bypassing setShowType's labelling.
     */
    protected PlateTypeBean(Parcel in) {
        image = in.readInt();
        showType = in.readInt();
        id = in.readLong();
        name = in.readString();
    }

    public int getShowType() {
        return showType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Codes outside the switch leave name unchanged; calling setName after this overrides a
     * built-in label.
     */
    public void setShowType(int showType) {
        this.showType = showType;
        switch (showType) {
            case 1:
                name = "左滑式商品专辑";
                break;
            case 2:
                name = "排行榜式商品专辑";
                break;
            case 3:
                name = "推文式商品专辑";
                break;
            case 4:
                name = "两列式商品专辑";
                break;
            case 5:
                name = "列表式商品专辑";
                break;
            case 6:
                name = "多专辑式";
                break;
            case 10:
                name = "秒杀活动";
                break;
            case 12:
                name = "楼层广告";
                break;
        }
    }

    /**
     * Lets Android rebuild instances and arrays from a Parcel through the protected constructor.
     */
    public static final Creator<PlateTypeBean> CREATOR = new Creator<PlateTypeBean>() {
        @Override
        public PlateTypeBean createFromParcel(Parcel in) {
            return new PlateTypeBean(in);
        }

        @Override
        public PlateTypeBean[] newArray(int size) {
            return new PlateTypeBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(image);
        dest.writeInt(showType);
        dest.writeLong(id);
        dest.writeString(name);
    }
}
