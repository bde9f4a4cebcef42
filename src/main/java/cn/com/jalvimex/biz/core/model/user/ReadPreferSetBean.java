/*
 * Serializable holder of a single flag recording whether reading preferences have been set, read
 * through isSet.
 */
package cn.com.jalvimex.biz.core.model.user;

import java.io.Serializable;

/**
 * 设置阅读偏好
 */
public class ReadPreferSetBean implements Serializable{

    private boolean is_setted;

    public boolean isSet() {
        return is_setted;
    }

    public void setIs_setted(boolean is_setted) {
        this.is_setted = is_setted;
    }
}
