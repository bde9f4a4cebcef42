package cn.com.jalvimex.comment.model;

/**
 * Level of a comment row: a first-level comment (optionally shown beside an H5 page) or a reply.
 */
public enum CommentLevelType {
    TYPE_FIRST_COMMENT,
    TYPE_FIRST_COMMENT_WITH_H5,
    TYPE_SECOND_COMMENT
}
