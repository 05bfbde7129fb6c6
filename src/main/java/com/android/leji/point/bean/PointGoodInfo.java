/*
 * Read-only details of one good: its id and texts, a two-part price, counters and two lists of
 * strings. CreatePointGoodOrderActivity reads the name, id, both price parts and the first banner
 * entry, which it uses as the image.
 */
package com.android.leji.point.bean;

import java.util.List;

public class PointGoodInfo {
    private int id;
    private String name;
    private String desc;
    private int points;
    /**
     * When integral is 0, the order screen shows only points as the price.
     */
    private int integral;
    private int havePoint;
    private int saleNum;
    /**
     * Can be null or empty; the order screen checks both before it loads the first entry.
     */
    private List<String> banners;
    private List<String> body;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getPoints() {
        return points;
    }

    public int getIntegral() {
        return integral;
    }

    public int getHavePoint() {
        return havePoint;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public List<String> getBanners() {
        return banners;
    }

    public List<String> getBody() {
        return body;
    }
}
