// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; base of the app's conversation-list customisation, which the stand-in screens do not use.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

public class IMConversationListUI {

    private final Pointcut mPointcut;

    public IMConversationListUI(Pointcut pointcut) {
        mPointcut = pointcut;
    }
}
