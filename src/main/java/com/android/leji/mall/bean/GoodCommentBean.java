/*
 * Holds goods comments: a total count and a list of rows. Each row has a user name and logo, the
 * text, a date already formatted as a string, and image URLs.
 */
package com.android.leji.mall.bean;

import java.util.List;

public class GoodCommentBean {
    /**
     * total is a number separate from rows, so it can differ from rows.size(), for example 57
     * against a list of 10.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String userName;
        private String userLogo;
        private String content;
        /**
         * The date is kept as text, so no parsing or time-zone conversion happens here.
         */
        private String createDateStr;
        private List<String> images;

        public String getUserName() {
            return userName;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDateStr() {
            return createDateStr;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
