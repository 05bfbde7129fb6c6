/*
 * Describes a goods category with an id, a parent id, a name and an image. All four can be set,
 * but only the id and the name can be read back.
 */
package com.android.leji.mall.bean;

public class GoodsTypeBean {
    private String id;
    private String parentId;
    private String name;
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
