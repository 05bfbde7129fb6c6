/*
 * Keeps one shared, lazily created instance holding the province list. The list stays null until
 * setProvinces is called, and getProvinces returns exactly the object that was stored.
 */
package com.android.leji.app;

import java.util.ArrayList;

import cn.qqtheme.framework.entity.Province;

/**
 * 省市区数据缓存: 地区树只下载一次, 之后各个选择地址的页面都从这里取.
 */
public class AddressInfo {

    private static AddressInfo sInstance;

    private ArrayList<Province> mProvinces;

    private AddressInfo() {
    }

    /**
     * The method is synchronized so that two threads calling at once cannot each create an
     * instance.
     */
    public static synchronized AddressInfo getInstance() {
        if (sInstance == null) {
            sInstance = new AddressInfo();
        }
        return sInstance;
    }

    public ArrayList<Province> getProvinces() {
        return mProvinces;
    }

    public void setProvinces(ArrayList<Province> provinces) {
        mProvinces = provinces;
    }
}
