/*
 * Serializable holder for a request id, an article count, a has_more flag, a timestamp, a list of
 * track ids to ignore and two ArticleBean lists. It does no validation or copying. Setters keep
 * the caller's references, so the lists passed in are shared with whoever set them. Every object
 * field is null until set.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class ShortVideoBean implements Serializable {

    private String request_id;
    /**
     * Stored apart from article_list; nothing here keeps it equal to that list's size.
     */
    private int article_count;
    private boolean has_more;
    /**
     * A long that stays 0 until set, so 0 cannot be told apart from a missing value.
     */
    private long time_stamp;
    /**
     * Null until set, so callers must check before iterating.
     */
    private List<String> ignore_track_ids;
    private List<ArticleBean> article_list;
    /**
     * A second ArticleBean list held independently of article_list; the two may hold the same
     * objects.
     */
    private List<ArticleBean> collection_list;

    public int getArticle_count() {
        return article_count;
    }

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public List<ArticleBean> getCollection_list() {
        return collection_list;
    }

    public List<String> getIgnore_track_ids() {
        return ignore_track_ids;
    }

    public String getRequest_id() {
        return request_id;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public void setCollection_list(List<ArticleBean> collection_list) {
        this.collection_list = collection_list;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setIgnore_track_ids(List<String> ignore_track_ids) {
        this.ignore_track_ids = ignore_track_ids;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }
}
