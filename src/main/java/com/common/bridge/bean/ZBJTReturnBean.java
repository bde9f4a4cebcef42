package com.common.bridge.bean;

import java.io.Serializable;

/**
 * Reply to a bridge call: a result code ("1" success, "0" failure, or an error code) and data.
 */
public class ZBJTReturnBean<T> implements Serializable {

    private String code;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
