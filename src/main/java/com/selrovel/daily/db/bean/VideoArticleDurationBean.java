/*
 * greenDAO row for one account's viewing of one video article on one date. It holds the video's
 * length, the time already reported and the time watched since. VideoArticleDurationDaoHelper sums
 * latelyWatchDuration as pending time and later folds it into alreadyUploadDuration.
 */
package com.selrovel.daily.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * Video watching time per account and article on a day: the video's length, the time already
 * reported and the time watched since.
 */
@Entity
public class VideoArticleDurationBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String accountId;
    private String articleId;
    private Long articleDuration;
    /**
     * The Long counters are boxed and may be null, which the helper counts as 0. After
     * saveAllDuration this holds the old sum, e.g. 30 + 12 = 42, and latelyWatchDuration is reset
     * to 0.
     */
    private Long alreadyUploadDuration;
    private Long latelyWatchDuration;
    /**
     * deleteByDate compares this string by plain inequality, so it must use exactly the format
     * passed there.
     */
    private String date;
    /**
     * Declared last, so the full constructor takes id as its final argument; a null id lets the
     * database assign the key.
     */
    @Id(autoincrement = true)
    private Long id;

    public VideoArticleDurationBean(String accountId, String articleId, Long articleDuration,
            Long alreadyUploadDuration, Long latelyWatchDuration, String date, Long id) {
        this.accountId = accountId;
        this.articleId = articleId;
        this.articleDuration = articleDuration;
        this.alreadyUploadDuration = alreadyUploadDuration;
        this.latelyWatchDuration = latelyWatchDuration;
        this.date = date;
        this.id = id;
    }

    public VideoArticleDurationBean() {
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

    public Long getArticleDuration() {
        return articleDuration;
    }

    public void setArticleDuration(Long articleDuration) {
        this.articleDuration = articleDuration;
    }

    public Long getAlreadyUploadDuration() {
        return alreadyUploadDuration;
    }

    public void setAlreadyUploadDuration(Long alreadyUploadDuration) {
        this.alreadyUploadDuration = alreadyUploadDuration;
    }

    public Long getLatelyWatchDuration() {
        return latelyWatchDuration;
    }

    public void setLatelyWatchDuration(Long latelyWatchDuration) {
        this.latelyWatchDuration = latelyWatchDuration;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
