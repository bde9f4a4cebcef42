/*
 * Serializable holder of one footer's values, keyed by article_id and top_comment_id: reply
 * counts, a sort number, a has_more flag, the last second-level comment and a sub-comment list,
 * plus loading and comment_expanded flags. Every member is a plain field with a getter and a
 * setter and no validation.
 */
package cn.com.jalvimex.comment.model;

import cn.com.jalvimex.biz.core.model.CommentBean;

import java.io.Serializable;
import java.util.List;

public class CommentFooterBean implements Serializable {

    private String article_id;

    private String top_comment_id;
    /**
     * Both counters default to zero until set.
     */
    private int new_reply_count;
    private int child_count;
    private long sort_number;
    private boolean has_more;
    /**
     * Each CommentBean held here must be serializable for this bean to serialize.
     */
    private CommentBean last_second_comment;

    /**
     * loading and comment_expanded start false and are serialized along with the fetched values.
     */
    private boolean loading;
    private boolean comment_expanded;
    private List<CommentBean> subs_comment;

    public boolean isComment_expanded() {
        return comment_expanded;
    }

    public void setComment_expanded(boolean comment_expanded) {
        this.comment_expanded = comment_expanded;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getTop_comment_id() {
        return top_comment_id;
    }

    public void setTop_comment_id(String top_comment_id) {
        this.top_comment_id = top_comment_id;
    }

    public int getNew_reply_count() {
        return new_reply_count;
    }

    public void setNew_reply_count(int new_reply_count) {
        this.new_reply_count = new_reply_count;
    }

    public int getChild_count() {
        return child_count;
    }

    public void setChild_count(int child_count) {
        this.child_count = child_count;
    }

    public long getSort_number() {
        return sort_number;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public CommentBean getLast_second_comment() {
        return last_second_comment;
    }

    public void setLast_second_comment(CommentBean last_second_comment) {
        this.last_second_comment = last_second_comment;
    }

    /**
     * Returns the held list itself, so edits made through it change this bean.
     */
    public List<CommentBean> getSubs_comment() {
        return subs_comment;
    }

    public void setSubs_comment(List<CommentBean> subs_comment) {
        this.subs_comment = subs_comment;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Named has_more rather than isHas_more, unlike the other boolean accessors.
     */
    public boolean has_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }
}
