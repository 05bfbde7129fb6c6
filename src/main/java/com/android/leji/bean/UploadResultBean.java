/*
 * Holds one string, allPath, with a plain getter and setter.
 */
package com.android.leji.bean;

public class UploadResultBean {
    private String allPath;

    public String getAllPath() {
        return allPath;
    }

    public void setAllPath(String allPath) {
        this.allPath = allPath;
    }
}
