package cn.com.jalvimex.biz.core.model;

/**
 * The response envelope of every API call: code 0 is success, message the server's text
 * (en_message its English form) and data the payload.
 */
public class ReturnBean<T> {
    private int code;
    private String message;
    private String en_message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getEn_message() {
        return en_message;
    }

    public T getData() {
        return data;
    }
}
