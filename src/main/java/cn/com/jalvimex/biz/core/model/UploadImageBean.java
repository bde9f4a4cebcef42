/*
 * Serializable id and image link of an uploaded image. Its link field is named imgUrl, unlike the
 * url field of UploadFileBean.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class UploadImageBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
