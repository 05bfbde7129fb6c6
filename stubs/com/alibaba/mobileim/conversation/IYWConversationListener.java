// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; told when the conversation list changes.
package com.alibaba.mobileim.conversation;

public interface IYWConversationListener {
    void onItemUpdated();
}
