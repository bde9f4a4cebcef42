/*
 * Holds one ScoreNotify, exposed through a getter and setter, and declares SkipScoreInterface.
 */
package cn.com.jalvimex.me.bean;

import cn.com.jalvimex.biz.core.model.ScoreNotify;
import cn.com.jalvimex.biz.core.model.SkipScoreInterface;

import java.io.Serializable;

public class UpdateRefCodeResponse implements Serializable, SkipScoreInterface {
    /**
     * Fixed so Java deserialization still accepts stored forms after compatible class changes.
     */
    private static final long serialVersionUID = -3861789407825441293L;
    private ScoreNotify score_notify;

    public ScoreNotify getScore_notify() {
        return score_notify;
    }

    public void setScore_notify(ScoreNotify score_notify) {
        this.score_notify = score_notify;
    }
}
