/*
 * Plain holder for a toast request, read back through its getters.
 */
package com.common.bridge.bean;

import java.io.Serializable;

/** Toast text and its duration (Toast.LENGTH_SHORT or LENGTH_LONG). */
public class ZBJTToastBean implements Serializable {

    private String msg;
    /**
     * Used as the duration; it defaults to 0, the value of Toast.LENGTH_SHORT.
     */
    private int type;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
