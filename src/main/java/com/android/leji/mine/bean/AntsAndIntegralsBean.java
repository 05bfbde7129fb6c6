/*
 * Holds one int named data, which reads 0 when never set.
 */
package com.android.leji.mine.bean;

public class AntsAndIntegralsBean {
    private int data;

    public int getData() {
        return data;
    }
}
