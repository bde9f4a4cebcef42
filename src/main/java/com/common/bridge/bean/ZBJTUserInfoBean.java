package com.common.bridge.bean;

import java.io.Serializable;

/** Page request for the user: request 1 fetches fresh data; signParaList names the fields to sign. */
public class ZBJTUserInfoBean implements Serializable {

    private int request;
    private java.util.ArrayList<String> signParaList;

    public int getRequest() {
        return request;
    }

    public void setRequest(int request) {
        this.request = request;
    }

    public java.util.ArrayList<String> getSignParaList() {
        return signParaList;
    }

    public void setSignParaList(java.util.ArrayList<String> signParaList) {
        this.signParaList = signParaList;
    }
}
