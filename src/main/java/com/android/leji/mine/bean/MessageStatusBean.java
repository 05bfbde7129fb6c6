/*
 * Stores an int unread status and offers hasUnread as a boolean view of it.
 */
package com.android.leji.mine.bean;

public class MessageStatusBean {

    /**
     * True only for status 1; 0, 2 or any other value reads as no unread messages.
     */
    public boolean hasUnread() {
        return unReadMessageStatus == 1;
    }

    private int unReadMessageStatus;

    public int getUnReadMessageStatus() {
        return unReadMessageStatus;
    }

    public void setUnReadMessageStatus(int unReadMessageStatus) {
        this.unReadMessageStatus = unReadMessageStatus;
    }
}
