/*
 * Describes one topic with display fields and a follow_status int, and offers a boolean view of
 * that int. isFollowed and setFollowed translate between the two forms, so the int accessors and
 * the boolean accessors read and write the same field.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class FollowedTopicBean implements Serializable {

    private String id;
    private String name;
    private String logo_url;
    private String url;
    private String description;
    private long sort_number;
    private int follow_status;//是否已关注(0:未关注,1:已关注)

    public String getDescription() {
        return description;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public String getId() {
        return id;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getName() {
        return name;
    }

    public long getSort_number() {
        return sort_number;
    }

    public String getUrl() {
        return url;
    }

    /**
     * True only when follow_status is 1; any other value, including codes other than 0 and 1,
     * reads as not followed.
     */
    public boolean isFollowed() {
        return follow_status == 1 ? true : false;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    /**
     * Writes 1 for true and 0 for false. For example, after setFollow_status(5) and then
     * setFollowed(false), the field holds 0.
     */
    public void setFollowed(boolean followed) {
        follow_status = followed ? 1 : 0;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
