/*
 * Record of four text slots, str1 to str4, plus a time string; it has setters only, so values go
 * in but no getter reads them back.
 */
package com.android.leji.mine.bean;

public class AssetsRecordBean {
    private String str1;
    private String str2;
    private String str3;
    private String str4;
    private String time;

    public void setStr1(String str1) {
        this.str1 = str1;
    }

    public void setStr2(String str2) {
        this.str2 = str2;
    }

    public void setStr3(String str3) {
        this.str3 = str3;
    }

    public void setStr4(String str4) {
        this.str4 = str4;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
