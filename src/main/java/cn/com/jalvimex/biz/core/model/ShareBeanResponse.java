/*
 * Serializable carrier of a single ScoreNotify value, typed as SkipScoreInterface, with a plain
 * getter and setter.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class ShareBeanResponse implements SkipScoreInterface, Serializable {
    private ScoreNotify score_notify;

    public ScoreNotify getScore_notify() {
        return score_notify;
    }

    public void setScore_notify(ScoreNotify score_notify) {
        this.score_notify = score_notify;
    }
}
