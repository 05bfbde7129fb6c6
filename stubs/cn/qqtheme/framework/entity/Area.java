// Working replacement of the AndroidPicker library's address entity base (cn.qqtheme.framework) written for this app: an area's id and name.
package cn.qqtheme.framework.entity;

public abstract class Area {

    private final String mAreaId;
    private final String mAreaName;

    protected Area(String areaId, String areaName) {
        mAreaId = areaId;
        mAreaName = areaName;
    }

    public String getAreaId() {
        return mAreaId;
    }

    public String getName() {
        return mAreaName;
    }

    @Override
    public String toString() {
        return mAreaName;
    }
}
