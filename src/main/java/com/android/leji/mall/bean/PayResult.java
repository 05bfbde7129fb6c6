/*
 * Pulls the resultStatus entry out of a raw string map and keeps it as the only field.
 */
package com.android.leji.mall.bean;

import java.util.Map;

public class PayResult {
    private String resultStatus;

    /**
     * A null map, or a map without that key, leaves resultStatus null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
