/*
 * Carries one link target as a serializable bean: a numeric article_id, a string content_id,
 * display fields and a url, each with a plain getter and setter and no checks. No serialVersionUID
 * is declared, so the runtime computes one from the class's members. Any change to those members
 * changes the number, and a stream whose number differs is rejected.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class ContentLink implements Serializable {
    private long article_id;
    private String content_id;
    private String icon;
    private String img_url;
    private String title;
    /**
     * type is a bare int code and type_name is a separate string; setting one does not update the
     * other.
     */
    private int type;
    private String type_name;
    private String url;

    public long getArticle_id() {
        return article_id;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUrl() {
        return url;
    }

    public void setArticle_id(long article_id) {
        this.article_id = article_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
