/*
 * Carries one string value, ctoken, through a plain getter and setter.
 */
package com.android.leji.mine.bean;

public class Ctoken {

    private String ctoken;

    public String getCtoken() {
        return ctoken;
    }

    public void setCtoken(String ctoken) {
        this.ctoken = ctoken;
    }
}
