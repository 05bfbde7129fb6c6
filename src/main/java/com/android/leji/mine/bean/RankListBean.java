package com.android.leji.mine.bean;

/**
 * The outer class only groups the nested type: each RankingListBean is one ranking row with grade,
 * performance and user display fields.
 */
public class RankListBean {
    public static class RankingListBean {
        /**
         * An int cannot be null, so this reads 0 when never filled.
         */
        private int gradeId;
        private String gradeName;
        private double performance;
        private String userAvatar;
        private String userName;

        public int getGradeId() {
            return gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public double getPerformance() {
            return performance;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getUserName() {
            return userName;
        }
    }
}
