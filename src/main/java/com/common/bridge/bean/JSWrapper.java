/*
 * Pairs a callback name with an arbitrary parameter object. The constructor and setters store
 * whatever they are given, so either field may be null.
 */
package com.common.bridge.bean;

public class JSWrapper {

    private String callBack;
    private Object paramObject;

    public JSWrapper(String callBack, Object paramObject) {
        this.callBack = callBack;
        this.paramObject = paramObject;
    }


    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public Object getParamObject() {
        return paramObject;
    }

    public void setParamObject(Object paramObject) {
        this.paramObject = paramObject;
    }
}
