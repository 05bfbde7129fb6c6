/*
 * Editable store banner that can travel between Android components as a Parcelable. It carries a
 * type, an image and a separate imgPath, a web URL, and a linked goods item's id, name, image,
 * price and ant value, each with a getter and setter. Parceling writes and reads the nine fields
 * in one fixed order.
 */
package com.android.leji.shop.editshop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreBannerBean implements Parcelable {
    private int type;
    private String image;
    private String imgPath;
    private String webUrl;
    private long goodsId;
    private String goodsName;
    private String goodsImage;
    private double goodsPrice;
    private int antValue;

    /**
     * Leaves strings null and numbers zero until the setters run.
     */
    public StoreBannerBean() {
    }

    /**
     * Must read with the same order and types that writeToParcel uses: int, three strings, long,
     * two strings, double, int. Swapping two reads, such as goodsId and goodsName, would push
     * every later value into the wrong field.
     */
    protected StoreBannerBean(Parcel in) {
        type = in.readInt();
        image = in.readString();
        imgPath = in.readString();
        webUrl = in.readString();
        goodsId = in.readLong();
        goodsName = in.readString();
        goodsImage = in.readString();
        goodsPrice = in.readDouble();
        antValue = in.readInt();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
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

    /**
     * Returns 0, which tells the platform the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(image);
        dest.writeString(imgPath);
        dest.writeString(webUrl);
        dest.writeLong(goodsId);
        dest.writeString(goodsName);
        dest.writeString(goodsImage);
        dest.writeDouble(goodsPrice);
        dest.writeInt(antValue);
    }

    /**
     * The platform uses this static CREATOR to rebuild instances. newArray returns an array of the
     * given size whose slots are all null.
     */
    public static final Creator<StoreBannerBean> CREATOR = new Creator<StoreBannerBean>() {
        @Override
        public StoreBannerBean createFromParcel(Parcel in) {
            return new StoreBannerBean(in);
        }

        @Override
        public StoreBannerBean[] newArray(int size) {
            return new StoreBannerBean[size];
        }
    };
}
