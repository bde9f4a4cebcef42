/*
 * Serializable record of four strings: an id, a display name, a picture URL and a service URL.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class RelatedServicesBean implements Serializable {
    /**
     * Fixed so copies serialized earlier still read back after compatible changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Every field is null until its setter runs.
     */
    private String id;
    private String name;
    private String pic_url;
    private String service_url;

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

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getService_url() {
        return service_url;
    }

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }
}
