/*
 * Read-only holder for a point balance, kept as a double so it can carry a fractional part.
 */
package com.android.leji.point.bean;

public class MemberPointInfo {
    private double points;

    public double getPoints() {
        return points;
    }
}
