/*
 * Mutable pair of an int position and an image path string, read and written through plain getters
 * and setters.
 */
package com.android.leji.bean;

public class UpLoadImgBean {
    private int position;
    private String imagePath;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
