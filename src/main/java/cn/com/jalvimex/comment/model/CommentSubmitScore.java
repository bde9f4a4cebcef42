/*
 * Serializable pair of a submitted comment's id and its score notification, typed as
 * SkipScoreInterface.
 */
package cn.com.jalvimex.comment.model;

import cn.com.jalvimex.biz.core.model.ScoreNotify;
import cn.com.jalvimex.biz.core.model.SkipScoreInterface;

import java.io.Serializable;

public class CommentSubmitScore implements Serializable, SkipScoreInterface {
    public String comment_id;
    public ScoreNotify score_notify;
}
