/*
 * Serializable record of three strings: an id, a picture URL and a target URL.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class FloatWindowBean implements Serializable {
    /**
     * Fixed version so serialized copies survive compatible changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * All three fields stay null until their setters run.
     */
    private String id;
    private String pic_url;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
