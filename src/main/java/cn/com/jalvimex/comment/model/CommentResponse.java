/*
 * Serializable holder of a comment listing: the total as a number and as a preformatted string, a
 * has_more flag, an optional top comment, a preset hint, and separate hot and regular comment
 * lists. It only stores values, which callers fill through setters and read back through getters.
 */
package cn.com.jalvimex.comment.model;

import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.HotCommentsBean;
import cn.com.jalvimex.biz.core.model.PresetCommentHint;

import java.io.Serializable;
import java.util.List;

public class CommentResponse implements Serializable {


    private static final long serialVersionUID = -5137913716419958828L;
    /**
     * comment_count and comment_count_general are set independently, and nothing here keeps them
     * in step.
     */
    private int comment_count;
    private String comment_count_general;
    private boolean has_more;
    private CommentBean top_comment;

    private PresetCommentHint preset_comment_hint;

    /**
     * The accessors for these two lists are named getHot_comments and getComments, so
     * bean-property tools see hot_comments and comments rather than the field names.
     */
    private List<HotCommentsBean> hot_comment_list;
    private List<CommentBean> comment_list;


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

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<HotCommentsBean> getHot_comments() {
        return hot_comment_list;
    }

    public void setHot_comments(List<HotCommentsBean> hot_comment_list) {
        this.hot_comment_list = hot_comment_list;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<CommentBean> getComments() {
        return comment_list;
    }

    public void setComments(List<CommentBean> comment_list) {
        this.comment_list = comment_list;
    }


    public CommentBean getTop_comment() {
        return top_comment;
    }

    public void setTop_comment(CommentBean top_comment) {
        this.top_comment = top_comment;
    }

    public PresetCommentHint getPreset_comment_hint() {
        return preset_comment_hint;
    }

    public void setPreset_comment_hint(PresetCommentHint preset_comment_hint) {
        this.preset_comment_hint = preset_comment_hint;
    }

}
