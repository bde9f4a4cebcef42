package cn.com.jalvimex.biz.core.model;

/**
 * A comment from the hot list; the holder marks these with the hot badge.
 */
public class HotCommentsBean extends CommentBean {
    private static final long serialVersionUID = 1L;
}
