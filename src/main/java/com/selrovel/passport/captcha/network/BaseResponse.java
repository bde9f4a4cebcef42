package com.selrovel.passport.captcha.network;

/**
 * The passport envelope {code, message, data}; code 0 is success.
 */
public class BaseResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
