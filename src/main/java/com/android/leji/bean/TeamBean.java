package com.android.leji.bean;

public class TeamBean {
    private String name;
    private String avatar;
    private int gradeId;
    private String gradeName;
    private double performance;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public double getPerformance() {
        return performance;
    }
}
