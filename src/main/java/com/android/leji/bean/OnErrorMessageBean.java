/*
 * Wraps one message string with a getter only, and it stays null unless it is filled from outside
 * the class.
 */
package com.android.leji.bean;

public class OnErrorMessageBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
