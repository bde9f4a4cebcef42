/*
 * Wraps a public media_id string; its only constructor takes that value.
 */
package cn.com.jalvimex.biz.core.model.ad;

import java.io.Serializable;

public class Slot implements Serializable {
    public String media_id;

    public Slot(String media_id) {
        this.media_id = media_id;
    }
}
