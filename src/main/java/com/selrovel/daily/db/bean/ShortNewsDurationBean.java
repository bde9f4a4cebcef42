/*
 * greenDAO entity for how long an account stayed on an article in a sub-list, with the duration
 * held as a boxed Long. The @Id annotation sits on accountId, so the account string is the entity
 * key and id is an ordinary column.
 */
package com.selrovel.daily.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 子列表停留时长统计
 */
@Entity
public class ShortNewsDurationBean implements Serializable {
    private static final long serialVersionUID = -5559999019235334406L;
    @Id
    private String accountId;
    private String articleId;
    /**
     * Boxed, so callers reading it must handle null before unboxing.
     */
    private Long duration;
    private Long id;

    public ShortNewsDurationBean(String accountId, String articleId, Long duration, Long id) {
        this.accountId = accountId;
        this.articleId = articleId;
        this.duration = duration;
        this.id = id;
    }

    public ShortNewsDurationBean() {

    }

    public String getAccountId() {
        return accountId;
    }

    public String getArticleId() {
        return articleId;
    }

    public Long getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
