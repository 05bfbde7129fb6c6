// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; holds the local conversation list.
package com.alibaba.mobileim;

import com.alibaba.mobileim.conversation.LocalConversationService;

public class YWIMCore {

    private final LocalConversationService mConversationService = new LocalConversationService();

    public LocalConversationService getConversationService() {
        return mConversationService;
    }
}
