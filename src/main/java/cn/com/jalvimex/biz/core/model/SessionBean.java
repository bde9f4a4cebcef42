package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

/**
 * The session from /api/account/init or a login. expired is set locally once the server
 * reports the session invalid.
 */
public class SessionBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String account_id;
    private String access_token;
    private boolean anonymous;
    private boolean expired;

    public String getId() {
        return id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }
}
