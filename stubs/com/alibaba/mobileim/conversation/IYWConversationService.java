// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; the conversation list.
package com.alibaba.mobileim.conversation;

import java.util.List;

public interface IYWConversationService {

    YWConversation getConversationByUserId(String userId);

    void deleteConversation(YWConversation conversation);

    void addConversationListener(IYWConversationListener listener);

    void removeConversationListener(IYWConversationListener listener);

    List<YWConversation> getConversationList();
}
