/*
 * Holds parameters for opening a native page: a target URL, task, activity and article identifiers
 * as strings, an activity address, and numeric task figures such as read duration, comment word
 * count and like counts. No field is checked or derived. Unset strings are null, the ints are 0
 * and need_audit is false.
 */
package com.common.bridge.bean;

import java.io.Serializable;

public class ZBJTJumpToNativePageBean implements Serializable {

    /**
     * Fixed explicitly so that serialized forms are not tied to an id derived from the class
     * shape.
     */
    private static final long serialVersionUID = 1492087454565176669L;

    /**
     * Read through isNeed_audit, following the bean convention for boolean getters.
     */
    private boolean need_audit;
    private String url;
    private String task_id;
    private String activity_id;
    private String task_type;
    private int read_duration;
    private int comment_words;
    /**
     * Stored independently of total_like_count; nothing here enforces that the current count is at
     * most the total.
     */
    private int current_like_count;
    private int total_like_count;
    private String article_id;
    private String activity_address;

    public String getActivity_address() {
        return activity_address;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public int getComment_words() {
        return comment_words;
    }

    public int getCurrent_like_count() {
        return current_like_count;
    }

    public int getRead_duration() {
        return read_duration;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getTask_type() {
        return task_type;
    }

    public int getTotal_like_count() {
        return total_like_count;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNeed_audit() {
        return need_audit;
    }

    public void setActivity_address(String activity_address) {
        this.activity_address = activity_address;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setComment_words(int comment_words) {
        this.comment_words = comment_words;
    }

    public void setCurrent_like_count(int current_like_count) {
        this.current_like_count = current_like_count;
    }

    public void setNeed_audit(boolean need_audit) {
        this.need_audit = need_audit;
    }

    public void setRead_duration(int read_duration) {
        this.read_duration = read_duration;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public void setTotal_like_count(int total_like_count) {
        this.total_like_count = total_like_count;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
