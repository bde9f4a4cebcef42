package com.common.bridge.bean;

import java.io.Serializable;

/**
 * A stored value: option "0" keeps it in memory, "1" in preferences.
 */
public class ZBJTGetValueFromLocalBean implements Serializable {

    private String option;
    private String key;
    private String value;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
