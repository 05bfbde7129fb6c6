/*
 * Holds a video section's id as a string.
 */
package com.android.leji.video.bean;

public class VideoPlateBean {
    private String id;

    public String getId() {
        return id;
    }
}
