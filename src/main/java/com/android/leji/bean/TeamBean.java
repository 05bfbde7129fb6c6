/*
 * Read-only record of one team member, with string name, avatar, gradeName, userId, imUsername and
 * regTimeStr, an int gradeId and a double performance. Every field has only a getter.
 */
package com.android.leji.bean;

public class TeamBean {
    private String name;
    private String avatar;
    private int gradeId;
    private String gradeName;
    /**
     * Kept as a double, so a figure like 12.5 keeps its fraction until it is formatted for
     * display.
     */
    private double performance;
    private String userId;
    private String imUsername;
    private String regTimeStr;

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

    public String getUserId() {
        return userId;
    }

    public String getImUsername() {
        return imUsername;
    }

    public String getRegTimeStr() {
        return regTimeStr;
    }
}
