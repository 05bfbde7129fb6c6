/*
 * Holds two strings for a video upload result, lookPath and targetFileName, each with a plain
 * getter and setter.
 */
package com.android.leji.mine.bean;

public class VideoUploadResultBean {
    private String lookPath;
    private String targetFileName;

    public String getLookPath() {
        return lookPath;
    }

    public void setLookPath(String lookPath) {
        this.lookPath = lookPath;
    }

    public String getTargetFileName() {
        return targetFileName;
    }

    public void setTargetFileName(String targetFileName) {
        this.targetFileName = targetFileName;
    }

}
