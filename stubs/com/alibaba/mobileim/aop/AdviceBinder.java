// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; the stand-in screens take no customisation, so bindings are only recorded.
package com.alibaba.mobileim.aop;

import java.util.EnumMap;
import java.util.Map;

public class AdviceBinder {

    private static final Map<PointCutEnum, Class<?>> sAdvices = new EnumMap<>(PointCutEnum.class);

    private AdviceBinder() {
    }

    public static void bindAdvice(PointCutEnum pointcut, Class<?> advice) {
        sAdvices.put(pointcut, advice);
    }
}
