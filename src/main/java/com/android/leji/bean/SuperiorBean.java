/*
 * Wraps a single string field, data, which is exposed only through a getter.
 */
package com.android.leji.bean;

public class SuperiorBean {
    private String data;

    public String getData() {
        return data;
    }
}
