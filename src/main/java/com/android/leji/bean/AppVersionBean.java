/*
 * Holds four strings read through getters; the class has no setters or constructor, so nothing in
 * it assigns them.
 */
package com.android.leji.bean;

public class AppVersionBean {
    private String version;
    private String versionCode;
    private String link;
    private String updated;

    public String getVersion() {
        return version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getLink() {
        return link;
    }

    public String getUpdated() {
        return updated;
    }
}
