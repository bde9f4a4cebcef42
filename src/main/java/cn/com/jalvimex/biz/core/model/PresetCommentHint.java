/*
 * Holds the comment prompt, the global prompt and a list of preset comment phrases, each stored as
 * given. Fields read null until their setters run.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Describe：提示语实体类
 */
public class PresetCommentHint implements Serializable {

    private String comment_prompt;//评论tips
    /**
     * Typed as the concrete ArrayList rather than List, so any other List implementation must be
     * copied into an ArrayList before it can be passed to the setter.
     */
    private ArrayList<String> default_comment;//预置评论语

    private String global_prompt;//全局tips

    public String getComment_prompt() {
        return comment_prompt;
    }

    /**
     * Returns the stored list itself, so callers that edit it change the preset phrases held here.
     */
    public ArrayList<String> getDefault_comment() {
        return default_comment;
    }

    public String getGlobal_prompt() {
        return global_prompt;
    }

    public void setComment_prompt(String comment_prompt) {
        this.comment_prompt = comment_prompt;
    }

    public void setDefault_comment(ArrayList<String> default_comment) {
        this.default_comment = default_comment;
    }

    public void setGlobal_prompt(String global_prompt) {
        this.global_prompt = global_prompt;
    }
}
