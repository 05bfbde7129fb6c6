/*
 * Wraps a list of MessageBean; getMessageList returns null when no list was set.
 */
package com.android.leji.mine.bean;

import java.util.List;

public class MessageListBean {
    private List<MessageBean> messageList;

    public List<MessageBean> getMessageList() {
        return messageList;
    }
}
