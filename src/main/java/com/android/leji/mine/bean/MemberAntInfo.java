/*
 * Holds one int antValue, which reads 0 when never set.
 */
package com.android.leji.mine.bean;

public class MemberAntInfo {
    private int antValue;

    public int getAntValue() {
        return antValue;
    }
}
