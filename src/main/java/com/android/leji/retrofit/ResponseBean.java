/*
 * Wraps every server reply as a code, a message, a payload of type T and two counters, total and
 * chargeOffNum. isSuccess and isNoLogin each compare code with one constant. Any other code,
 * including 0 when the field was never set, makes both of them return false.
 */
package com.android.leji.retrofit;

/**
 * 服务器返回的统一结构: code 为 40001 表示成功
 */
public class ResponseBean<T> {
    public static final int CODE_SUCCESS = 40001;
    public static final int CODE_NO_LOGIN = 40002;

    private int code;
    private String message;
    private T data;
    private int total;
    private int chargeOffNum;

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public boolean isNoLogin() {
        return code == CODE_NO_LOGIN;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public int getChargeOffNum() {
        return chargeOffNum;
    }
}
