/*
 * Read-only pair of an integer id and a name.
 */
package com.android.leji.point.bean;

public class PointClassBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
