/*
 * Wraps a list of entries, each an actionName, a createTimeStr kept as text and a double
 * performance; getDataList returns null when no list was set.
 */
package com.android.leji.mine.bean;

import java.util.List;

public class AchievementBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String actionName;
        private String createTimeStr;
        private double performance;

        public String getActionName() {
            return actionName;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public double getPerformance() {
            return performance;
        }
    }
}
