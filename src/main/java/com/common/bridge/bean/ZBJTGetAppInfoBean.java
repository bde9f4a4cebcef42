package com.common.bridge.bean;

import java.io.Serializable;

/** Page request for app information; uuid "1" asks for the device id as well. */
public class ZBJTGetAppInfoBean implements Serializable {

    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
