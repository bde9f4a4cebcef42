/*
 * Serializable pair of an image URL and its description text; both strings stay null until set.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class AlbumImageListBean implements Serializable {
    /**
     * Changing this breaks reading of copies serialized with the old value.
     */
    private static final long serialVersionUID = 1L;
    private String image_url;
    private String description;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
