// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; the places where the app may change the IM screens.
package com.alibaba.mobileim.aop;

public enum PointCutEnum implements Pointcut {
    CONVERSATION_FRAGMENT_UI_POINTCUT
}
