/*
 * Holds a class id and a name. Only the name can be changed afterwards, through setName.
 */
package com.android.leji.shop.bean;

public class GoodSourceClassBean {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
