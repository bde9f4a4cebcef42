/*
 * Plain serializable holder for one shared item sent as a custom IM message. Each field has a
 * getter and setter that store and return the value unchanged with no checks, so any field may be
 * null and a receiver should not assume one is filled.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

/**
 * The custom IM message a share sends (see CustomMessageBusinessType for businessID).
 */
public class ShareIMMessageBean implements Serializable {
    /**
     * Fixed at 1. Changing it makes instances serialized under the old value fail to load with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String businessID;
    private String title;
    private String detail;
    private String link;
    private String authorName;
    private String headerUrl;
    private String imageUrl;

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
