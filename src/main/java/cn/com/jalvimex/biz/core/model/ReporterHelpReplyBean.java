/*
 * CommentBean subclass adding a single pic_urls string and a content-unfold flag.
 */
package cn.com.jalvimex.biz.core.model;

public class ReporterHelpReplyBean extends CommentBean {

    public String pic_urls;

    public boolean isContentUnfold;
}
