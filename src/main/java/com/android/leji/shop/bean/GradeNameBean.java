/*
 * Pairs a grade id with its name, both readable only through getters.
 */
package com.android.leji.shop.bean;

public class GradeNameBean {
    private int gradeId;
    private String gradeName;

    public int getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }
}
