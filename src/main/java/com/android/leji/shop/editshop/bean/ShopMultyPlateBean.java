/*
 * Describes a shop plate with identity, text, image, display settings and a valid flag, plus two
 * lists: image items and child plates. Name, description, show type, style, left and both lists
 * can be replaced. Id, image and isValid can only be read.
 */
package com.android.leji.shop.editshop.bean;

import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;

import java.util.List;

public class ShopMultyPlateBean {
    private long id;
    private String name;
    private String desc;
    private String image;
    private int showType;
    private int style;
    /**
     * isValid is an int rather than a boolean, and it has no setter.
     */
    private int isValid;
    private int left;
    /**
     * Both list setters store the caller's list as given, and the getters return that same
     * reference, so edits are shared. Either list is null until set.
     */
    private List<ShopMultyPlateImgListBean> itemList;
    private List<ShopMultyPlatechildPlateListBean> childPlateList;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public List<ShopMultyPlateImgListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ShopMultyPlateImgListBean> itemList) {
        this.itemList = itemList;
    }

    public List<ShopMultyPlatechildPlateListBean> getChildPlateList() {
        return childPlateList;
    }

    public void setChildPlateList(List<ShopMultyPlatechildPlateListBean> childPlateList) {
        this.childPlateList = childPlateList;
    }
}
