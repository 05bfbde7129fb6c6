// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; a customer-service contact to chat with.
package com.alibaba.mobileim.conversation;

public class EServiceContact {

    private final String mUserId;

    public EServiceContact(String userId, int groupId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }

    /** No names are kept here: a contact shows as its user id. */
    public String getShowName() {
        return mUserId;
    }
}
