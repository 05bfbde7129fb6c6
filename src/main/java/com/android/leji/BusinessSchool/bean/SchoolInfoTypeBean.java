/*
 * One category with id, name, type code and image. As a Serializable it can travel as an Intent or
 * Bundle extra.
 */
package com.android.leji.BusinessSchool.bean;

import java.io.Serializable;

public class SchoolInfoTypeBean implements Serializable {
    private int id;
    private String name;
    private int type;
    private String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }
}
