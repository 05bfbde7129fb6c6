/*
 * Conversation-list UI customization for the IM library that only passes its pointcut to the
 * parent.
 */
package com.android.leji.app;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;

public class MyFragment extends IMConversationListUI {

    public MyFragment(Pointcut pointcut) {
        super(pointcut);
    }
}
