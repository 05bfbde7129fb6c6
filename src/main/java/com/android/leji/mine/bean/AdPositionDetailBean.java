/*
 * Describes one ad position by class, position and sort names with an integral amount; classId,
 * className and selected can change after loading, while the other fields are read-only.
 */
package com.android.leji.mine.bean;

public class AdPositionDetailBean {
    private int classId;
    private String className;
    private long id;
    private int integral;
    private String position;
    private String positionName;
    private String sortName;
    /**
     * Defaults to false and is the one flag with a setter, so callers can toggle a selection
     * without touching the loaded data.
     */
    private boolean selected;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public long getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getSortName() {
        return sortName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
