// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; what a one-to-one conversation is with.
package com.alibaba.mobileim.conversation;

public class YWP2PConversationBody {

    private final EServiceContact mContact;

    YWP2PConversationBody(EServiceContact contact) {
        mContact = contact;
    }

    public EServiceContact getContact() {
        return mContact;
    }
}
