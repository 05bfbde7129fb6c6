// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; a place where the app may change the IM screens.
package com.alibaba.mobileim.aop;

public interface Pointcut {
}
