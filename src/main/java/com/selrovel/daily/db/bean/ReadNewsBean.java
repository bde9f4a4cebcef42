/*
 * greenDAO entity recording a news item the user has read, keyed by a String id, with title, url
 * and a date in milliseconds. Beans can be made three ways: the full constructor, the no-argument
 * constructor plus chaining setters that return this, or newBuilder(). The builder's private
 * constructor stamps the current time, so date is set even if date() is never called.
 */
package com.selrovel.daily.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 已读新闻
 */
@Entity
public class ReadNewsBean implements Serializable {
    /**
     * id
     */
    @Id
    private String id;
    /**
     * title
     */
    private String title;
    /**
     * url
     */
    private String url;
    /**
     * date
     */
    private long date;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies through the setters, so any logic added to them also applies to built objects.
     */
    private ReadNewsBean(Builder builder) {
        setId(builder.id);
        setTitle(builder.title);
        setUrl(builder.url);
        setDate(builder.date);
    }

    public ReadNewsBean(String id, String title, String url, long date) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.date = date;
    }

    public ReadNewsBean() {

    }

    public long getDate() {
        return this.date;
    }

    public ReadNewsBean setDate(long date) {
        this.date = date;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public ReadNewsBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public ReadNewsBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    public ReadNewsBean setUrl(String url) {
        this.url = url;
        return this;
    }

    public static final class Builder {
        private String id;
        private String title;
        private String url;
        private long date;

        /**
         * The default is the time the builder was created, not build time;
         * ReadNewsDaoHelper.cleanupExpired compares this date against a 90-day cutoff.
         */
        private Builder() {
            date = System.currentTimeMillis();
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder date(long date) {
            this.date = date;
            return this;
        }

        /**
         * Each call makes a new bean from the builder's current values, so one builder can produce
         * several beans.
         */
        public ReadNewsBean build() {
            return new ReadNewsBean(this);
        }
    }

    private static final long serialVersionUID = -928229660728461573L;
}
