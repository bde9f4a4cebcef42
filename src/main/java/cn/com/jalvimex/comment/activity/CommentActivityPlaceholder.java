package cn.com.jalvimex.comment.activity;

/**
 * 占位类
 */
public final class CommentActivityPlaceholder {
}
