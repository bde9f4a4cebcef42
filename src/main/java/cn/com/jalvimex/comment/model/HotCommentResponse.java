/*
 * Serializable holder of a hot-comment listing: a numeric total, a preformatted total string and
 * the list of hot comments, filled and read only through setters and getters.
 */
package cn.com.jalvimex.comment.model;

import cn.com.jalvimex.biz.core.model.CommentBean;

import java.io.Serializable;
import java.util.List;

public class HotCommentResponse implements Serializable {


    /**
     * The two count fields are independent, and setting one does not update the other.
     */
    private int comment_count;
    private String comment_count_general;
    private List<CommentBean> hot_comments;


    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getComment_count_general() {
        return comment_count_general;
    }

    public void setComment_count_general(String comment_count_general) {
        this.comment_count_general = comment_count_general;
    }

    public List<CommentBean> getHot_comments() {
        return hot_comments;
    }

    public void setHot_comments(List<CommentBean> hot_comments) {
        this.hot_comments = hot_comments;
    }

}
