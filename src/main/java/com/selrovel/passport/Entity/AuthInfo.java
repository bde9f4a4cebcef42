package com.selrovel.passport.Entity;

/**
 * Result of a passport login: the one-time code the app exchanges for its session.
 */
public class AuthInfo {

    private String code;
    private String account_id;
    private String phone_number;
    private boolean is_new;

    public String getCode() {
        return code;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public boolean isIs_new() {
        return is_new;
    }
}
