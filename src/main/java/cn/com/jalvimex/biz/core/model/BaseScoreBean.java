/*
 * Pairs a comment id with a ScoreNotify and implements SkipScoreInterface. Writing an instance
 * with a non-null ScoreNotify needs that class to be Serializable.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class BaseScoreBean implements SkipScoreInterface, Serializable {

    /**
     * A fixed version, so Java serialization can still read older streams after fields are added.
     */
    private static final long serialVersionUID = 5171652861038107740L;

    private String comment_id;
    private ScoreNotify score_notify;

    public String getComment_id() {
        return comment_id;
    }

    public ScoreNotify getScore_notify() {
        return score_notify;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setScore_notify(ScoreNotify score_notify) {
        this.score_notify = score_notify;
    }

}
