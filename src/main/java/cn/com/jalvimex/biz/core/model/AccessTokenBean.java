/*
 * Serializable one-field holder for an access token string, null until set.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

/**
 * Result of /api/account/get_access_token.
 */
public class AccessTokenBean implements Serializable {
    /**
     * Fixed version, so stored copies still deserialize after compatible changes.
     */
    private static final long serialVersionUID = 1L;
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
