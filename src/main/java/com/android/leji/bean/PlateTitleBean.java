/*
 * Pairs a title with a string id. Both are set only by the constructor and are then read through
 * getters.
 */
package com.android.leji.bean;

public class PlateTitleBean {
    private String title;
    private String id;

    public PlateTitleBean(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
