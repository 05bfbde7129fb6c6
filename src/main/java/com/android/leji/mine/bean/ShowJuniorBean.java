/*
 * Read-only list of member entries, each with an id, name, mobile, avatar, a double value and a
 * boolean flag. The outer object holds only the list, which is null when not filled, so callers
 * check it before iterating.
 */
package com.android.leji.mine.bean;

import java.util.List;

public class ShowJuniorBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long memberId;
        private String name;
        private String mobile;
        private String avatar;
        private double antsValue;
        private boolean hasDistrubuteChannel;

        public long getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public double getAntsValue() {
            return antsValue;
        }

        /**
         * Returns false when the field was never filled.
         */
        public boolean isHasDistrubuteChannel() {
            return hasDistrubuteChannel;
        }
    }
}
