/*
 * Holds a session and an account as a serializable pair, with a check for whether a usable session
 * is present.
 */
package cn.com.jalvimex.biz.core.model;

import android.text.TextUtils;

import java.io.Serializable;

public class DataApiInit implements Serializable {
    private static final long serialVersionUID = -3019607557372224908L;
    private SessionBean session;
    private AccountBean account;

    public AccountBean getAccount() {
        return account;
    }

    public SessionBean getSession() {
        return session;
    }

    /**
     * True only when session is non-null and its id is neither null nor empty, since
     * TextUtils.isEmpty covers both cases; an account alone never counts.
     */
    public boolean hasSession() {
        return session != null && !TextUtils.isEmpty(session.getId());
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public void setSession(SessionBean session) {
        this.session = session;
    }
}
