// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; keeps in memory the conversations whose chat screen was opened.
package com.alibaba.mobileim.conversation;

import java.util.ArrayList;
import java.util.List;

public class LocalConversationService implements IYWConversationService {

    private final List<YWConversation> mConversations = new ArrayList<>();
    private final List<IYWConversationListener> mListeners = new ArrayList<>();

    /** Adds a conversation with the contact if there is none yet. */
    public void open(String userId) {
        if (getConversationByUserId(userId) == null) {
            mConversations.add(new YWConversation(userId));
            changed();
        }
    }

    @Override
    public YWConversation getConversationByUserId(String userId) {
        for (YWConversation conversation : mConversations) {
            if (conversation.getConversationId().equals(userId)) {
                return conversation;
            }
        }
        return null;
    }

    @Override
    public void deleteConversation(YWConversation conversation) {
        if (mConversations.remove(conversation)) {
            changed();
        }
    }

    @Override
    public void addConversationListener(IYWConversationListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeConversationListener(IYWConversationListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public List<YWConversation> getConversationList() {
        return new ArrayList<>(mConversations);
    }

    private void changed() {
        for (IYWConversationListener listener : new ArrayList<>(mListeners)) {
            listener.onItemUpdated();
        }
    }
}
