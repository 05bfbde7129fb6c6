/*
 * Holds a comment list: a total count and the entries, each with user name, avatar, content and
 * time as strings.
 */
package com.android.leji.video.bean;

import java.util.List;

public class CommentListBean {
    private int total;
    private List<DataListBean> dataList;

    public int getTotal() {
        return total;
    }

    /**
     * Nothing in this class assigns the list, so it stays null unless the object was filled in
     * from outside.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String userName;
        private String userAvatar;
        private String commentContent;
        private String commentTime;

        public String getUserName() {
            return userName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentTime() {
            return commentTime;
        }
    }
}
