/*
 * Holds one entry of text content with its date and time as two separate strings, readable only
 * through getters.
 */
package com.android.leji.shop.bean;

public class CdynamicsBean {
    private String content;
    private String dateStr;
    private String timeStr;

    public String getContent() {
        return content;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getTimeStr() {
        return timeStr;
    }
}
