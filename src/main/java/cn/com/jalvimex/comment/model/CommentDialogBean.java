/*
 * Serializable set of public fields describing a comment target and reply context, plus
 * getCommentId, which picks the id from whichever source bean is present.
 */
package cn.com.jalvimex.comment.model;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import java.io.Serializable;

public final class CommentDialogBean implements Serializable {

    private static final long serialVersionUID = 5747222825576947203L;

    public ArticleBean mArticleBean;

    public String parent_id;
    public String parent_nick_name;
    public String parent_account_id;
    public String parent_author_url;

    public String tipRule;
    /** 默认的评论文字 */
    public String defaultComment;
    /**
     * Defaults: isNeedToast is true and comment_level starts at 1, while the other flags and
     * counts start false or zero.
     */
    public boolean isNeedToast = true;
    public boolean isMessageCommentReply;

    public int limitRule = 0;
    public int commentWords;
    public boolean isOutClickEmoji = false;
    /**
     * When non-null, this and mArticleBean must be serializable objects for the whole bean to
     * serialize.
     */
    public ReporterHelpDetailBean mReporterHelpDetailBean;
    public int comment_level = 1;


    public String qyActivityId;
    public int marketId;
    public String top_comment_id;
    public String second_comment_id;

    /**
     * Prefers the article bean's comment id via NewsUtils, falls back to the reporter-help bean's
     * comment_like_id, and returns null when neither is set.
     */
    public String getCommentId(){
        if(mArticleBean != null){
            return NewsUtils.getCommentId(mArticleBean);
        }else if(mReporterHelpDetailBean != null){
            return mReporterHelpDetailBean.getComment_like_id();
        }
        return null;
    }
}
