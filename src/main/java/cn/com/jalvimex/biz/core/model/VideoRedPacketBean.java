/*
 * Pairs an int leftCount, 0 when unset and never range-checked, with a URL string through plain
 * accessors.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class VideoRedPacketBean implements Serializable {
    private int leftCount;
    private String url;

    public int getLeftCount() {
        return this.leftCount;
    }

    public String getUrl() {
        return this.url;
    }

    public void setLeftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
