/*
 * Holds a single collected-or-not flag, which reads false until setIs_collected runs.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class PaperCollectResponse implements Serializable{
    private boolean is_collected;

    public boolean isIs_collected() {
        return is_collected;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }
}
