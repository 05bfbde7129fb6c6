/*
 * Plain data holder for app-wide settings: the Android version as a number, and the iOS version,
 * about text, pay help, iOS check state, video ad image and Android version notes as strings, each
 * read and written through its own getter and setter with no checks or conversion.
 */
package com.android.leji.bean;

public class AppConfig {
    /**
     * Kept as an int, unlike iosVersion, so it can be compared numerically; it reads 0 when never
     * set.
     */
    private int androidVersion;
    private String iosVersion;
    private String about;
    private String payHelp;
    private String iosCheckState;
    private String videoAdImg;
    private String androidVersionContent;

    public String getAndroidVersionContent() {
        return androidVersionContent;
    }

    public void setAndroidVersionContent(String androidVersionContent) {
        this.androidVersionContent = androidVersionContent;
    }

    public String getVideoAdImg() {
        return videoAdImg;
    }

    public void setVideoAdImg(String videoAdImg) {
        this.videoAdImg = videoAdImg;
    }

    public String getIosCheckState() {
        return iosCheckState;
    }

    public void setIosCheckState(String iosCheckState) {
        this.iosCheckState = iosCheckState;
    }

    public String getPayHelp() {
        return payHelp;
    }

    public void setPayHelp(String payHelp) {
        this.payHelp = payHelp;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public int getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(int androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }
}
