/*
 * Wraps a single im_id string, null until setIm_id is called; there is no other state.
 */
package cn.com.jalvimex.im.bean;

import java.io.Serializable;

public class GroupIdBean implements Serializable {
    private String im_id;

    public String getIm_id() {
        return im_id;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
    }
}
