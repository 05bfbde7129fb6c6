// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; a conversation is only the contact it is with.
package com.alibaba.mobileim.conversation;

public class YWConversation {

    private final String mConversationId;

    YWConversation(String conversationId) {
        mConversationId = conversationId;
    }

    /** The contact's user id. */
    public String getConversationId() {
        return mConversationId;
    }

    /** Every conversation here is with one contact. */
    public YWP2PConversationBody getConversationBody() {
        return new YWP2PConversationBody(new EServiceContact(mConversationId, 0));
    }
}
