package com.common.bridge.bean;

import java.io.Serializable;

/** control "0" reads the bound mobile number, "1" changes it. */
public class ZBJTOpenAppMobileBean implements Serializable {

    private String control;

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }
}
