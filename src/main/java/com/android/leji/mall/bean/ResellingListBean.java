/*
 * Describes one entry with an id, a parent id, a name, an image and a remark, plus an isclick flag
 * that is the only mutable field.
 */
package com.android.leji.mall.bean;

public class ResellingListBean {
    private int id;
    private int parentId;
    private String name;
    private String image;
    private String remark;
    /**
     * isclick defaults to false and changes only through setIsclick, so a selection lasts only as
     * long as this object.
     */
    private boolean isclick;

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isIsclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }
}
