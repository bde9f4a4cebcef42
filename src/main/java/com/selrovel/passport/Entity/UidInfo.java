/*
 * Mutable holder of one user id string; the setter accepts any value, including null.
 */
package com.selrovel.passport.Entity;

/**
 * A third-party user id.
 */
public class UidInfo {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
