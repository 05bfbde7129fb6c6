/*
 * Holds one recommended goods item of a video: id, name, remark, image and price, with the price
 * kept as a double.
 */
package com.android.leji.video.bean;

public class VideoGoodsBean {
    private String goodsId;
    private String name;
    private String remark;
    private String img;
    private double price;

    public String getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getImg() {
        return img;
    }

    public double getPrice() {
        return price;
    }
}
