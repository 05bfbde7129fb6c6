/*
 * Plain mutable record for one child goods entry, holding text and integer values that callers
 * read and write through matching getters and setters; no value is checked, converted or defaulted
 * beyond Java's null and zero.
 */
package com.android.leji.resellinggoods.bean;

public class ItemChildListBean {
    private String id;
    private int typeId;
    private String goodsname;
    private String decs;
    private String image;
    /**
     * colorid is a plain int; nothing here maps it to a color.
     */
    private int colorid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getDecs() {
        return decs;
    }

    public void setDecs(String decs) {
        this.decs = decs;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getColorid() {
        return colorid;
    }

    public void setColorid(int colorid) {
        this.colorid = colorid;
    }
}
