package com.selrovel.passport.Entity;

/**
 * Whether a phone number or third-party login is already registered.
 */
public class CheckPhoneInfo {

    private boolean exist;

    public boolean isExist() {
        return exist;
    }
}
