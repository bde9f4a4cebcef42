/*
 * Carries an app id, an expiration and a user signature as plain strings with simple accessors.
 * With no serialVersionUID declared, the JVM derives one from the class shape, so any member
 * change makes earlier serialized copies unreadable.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class UserSigBean implements Serializable {
    private String appid;
    /**
     * Kept as a String, so parsing or comparing it is left to callers.
     */
    private String expiration;
    private String user_sig;

    public String getAppid() {
        return this.appid;
    }

    public String getExpiration() {
        return this.expiration;
    }

    public String getUser_sig() {
        return this.user_sig;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }
}
