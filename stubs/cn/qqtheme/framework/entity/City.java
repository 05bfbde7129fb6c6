// Working replacement of the AndroidPicker library's City (cn.qqtheme.framework) written for this app: a city, its province's id and its counties.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class City extends Area {

    private String mProvinceId;
    private List<County> mCounties = new ArrayList<>();

    public City(String areaId, String areaName) {
        super(areaId, areaName);
    }

    public void setProvinceId(String provinceId) {
        mProvinceId = provinceId;
    }

    public List<County> getCounties() {
        return mCounties;
    }

    public void setCounties(List<County> counties) {
        mCounties = counties == null ? new ArrayList<County>() : counties;
    }
}
