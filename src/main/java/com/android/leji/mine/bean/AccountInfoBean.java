/*
 * Read-only holder of name, no and the aliAcount flag; with no setters, fields keep Java defaults
 * unless written by reflection.
 */
package com.android.leji.mine.bean;

public class AccountInfoBean {
    private String name;
    private String no;
    private boolean aliAcount;

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public boolean isAliAcount() {
        return aliAcount;
    }
}
