/*
 * Wraps a single WithdrawInfo holder, an inner class that declares no fields.
 */
package com.android.leji.mine.bean;

public class ApplyWithBean {

    private WithdrawInfo withdrawInfo;

    public class WithdrawInfo{
    }

}
