/*
 * Serializable pair of strings, a picture address and a link address, each reached through its own
 * getter and setter; both stay null until set.
 */
package zjol.com.cn.news.home.bean;

import java.io.Serializable;

/**
 * 首页浮窗实体: the picture shown and the page it opens.
 */
public class FloatWindowBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form stable across builds.
     */
    private static final long serialVersionUID = 1L;

    private String image_url;
    private String link_url;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
}
