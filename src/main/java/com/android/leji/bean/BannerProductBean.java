/*
 * Holds an int id and three strings read through getters; the class never assigns them, so id
 * stays 0 and the strings stay null until filled from outside.
 */
package com.android.leji.bean;

public class BannerProductBean {
    private int id;
    private String name;
    private String image;
    private String desc;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDesc() {
        return desc;
    }
}
