/*
 * Holds one hot search keyword as a single read-only name.
 */
package com.android.leji.BusinessSchool.bean;

public class HotKeyWordBean {
    private String name;

    public String getName() {
        return name;
    }
}
