/*
 * Serializable id and url of an uploaded file. Plain accessors store and return each value
 * unchanged, and either may be null.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class UploadFileBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
