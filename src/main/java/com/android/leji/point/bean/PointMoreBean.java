/*
 * Read-only summary of a good with a single image string and the same points and integral price
 * pair as PointGoodInfo, without its lists or counters.
 */
package com.android.leji.point.bean;

public class PointMoreBean {
    private int id;
    private String name;
    private String desc;
    private String image;
    private int points;
    private int integral;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public int getPoints() {
        return points;
    }

    public int getIntegral() {
        return integral;
    }
}
