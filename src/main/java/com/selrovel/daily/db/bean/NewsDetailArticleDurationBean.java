/*
 * greenDAO row that pairs an account id and an article id with a duration, keyed by an
 * autoincremented id. Nothing in the class keeps an account and article pair unique, so one pair
 * can appear in several rows.
 */
package com.selrovel.daily.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * Reading time of an article detail page per account, in the unit the caller adds.
 */
@Entity
public class NewsDetailArticleDurationBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id(autoincrement = true)
    private Long id;
    private String accountId;
    private String articleId;
    /**
     * Boxed Long, so a row may hold null instead of zero; readers must handle null before doing
     * arithmetic.
     */
    private Long duration;

    public NewsDetailArticleDurationBean(Long id, String accountId, String articleId, Long duration) {
        this.id = id;
        this.accountId = accountId;
        this.articleId = articleId;
        this.duration = duration;
    }

    public NewsDetailArticleDurationBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }
}
