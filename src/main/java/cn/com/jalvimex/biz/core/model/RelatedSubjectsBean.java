/*
 * Serializable record of three strings: an id, a name and a URL, each null until set.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class RelatedSubjectsBean implements Serializable {
    /**
     * Changing this value breaks reading of previously serialized copies.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
