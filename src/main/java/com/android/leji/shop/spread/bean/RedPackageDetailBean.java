/*
 * Holds the detail of one red-packet activity as read-only values: name, description, start and
 * end strings, the daily limit, the share title and text, and the prizes as a list of
 * AddItemRedBean.
 */
package com.android.leji.shop.spread.bean;

import java.util.List;

public class RedPackageDetailBean {
    private String name;
    private String desc;
    private String beginTimeStr;
    private String endTimeStr;
    private int dayLimitTime;
    private String shareTitle;
    private String shareDesc;
    private List<AddItemRedBean> prizeList;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public int getDayLimitTime() {
        return dayLimitTime;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public List<AddItemRedBean> getPrizeList() {
        return prizeList;
    }
}
