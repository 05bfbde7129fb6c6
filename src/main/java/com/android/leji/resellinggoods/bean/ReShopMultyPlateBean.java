/*
 * Describes one plate by id, name, style, showType and a list of ItemChildListBean entries, with a
 * setter for every field.
 */
package com.android.leji.resellinggoods.bean;

import java.util.List;

public class ReShopMultyPlateBean {
    private String id;
    private String name;
    private int style;
    private int showType;
    /**
     * Held and returned as the same reference with no copy, so changes made to that list after
     * setListBeans show up in this bean; it is null until set.
     */
    private List<ItemChildListBean> listBeans;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public List<ItemChildListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<ItemChildListBean> listBeans) {
        this.listBeans = listBeans;
    }
}
