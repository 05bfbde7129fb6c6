// Working replacement of the AndroidPicker library's County (cn.qqtheme.framework) written for this app: a county and its city's id.
package cn.qqtheme.framework.entity;

public class County extends Area {

    private String mCityId;

    public County(String areaId, String areaName) {
        super(areaId, areaName);
    }

    public void setCityId(String cityId) {
        mCityId = cityId;
    }
}
