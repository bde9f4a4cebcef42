/*
 * Groups an AccountBean, a SessionBean, a ScoreNotify, an int day count and a boolean flag into
 * one serializable bean with plain accessors. The three object fields are held by reference and
 * read as null until set.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class ZBLoginBean implements Serializable, SkipScoreInterface {
    /**
     * Fixed stream version; changing it makes previously serialized instances fail to load.
     */
    private static final long serialVersionUID = 8171155815845736951L;
    private AccountBean account;
    /**
     * Reads 0 when never set, with no lower or upper bound checked.
     */
    private int login_days;
    private ScoreNotify score_notify;
    private SessionBean session;
    private boolean sign_notify_flag;

    public AccountBean getAccount() {
        return this.account;
    }

    public int getLogin_days() {
        return this.login_days;
    }

    public ScoreNotify getScore_notify() {
        return this.score_notify;
    }

    public SessionBean getSession() {
        return this.session;
    }

    /**
     * Uses the "is" prefix, so the bean property is named "sign_notify_flag".
     */
    public boolean isSign_notify_flag() {
        return this.sign_notify_flag;
    }

    public void setAccount(AccountBean accountBean) {
        this.account = accountBean;
    }

    public void setLogin_days(int login_days) {
        this.login_days = login_days;
    }

    public void setScore_notify(ScoreNotify scoreNotify) {
        this.score_notify = scoreNotify;
    }

    public void setSession(SessionBean sessionBean) {
        this.session = sessionBean;
    }

    public void setSign_notify_flag(boolean sign_notify_flag) {
        this.sign_notify_flag = sign_notify_flag;
    }
}
