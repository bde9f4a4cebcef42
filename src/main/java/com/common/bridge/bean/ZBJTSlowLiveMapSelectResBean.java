package com.common.bridge.bean;

import java.io.Serializable;

/** City picked on the slow-live map page. */
public class ZBJTSlowLiveMapSelectResBean implements Serializable {

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
