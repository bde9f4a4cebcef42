/*
 * Read-only settings holder: there are no setters, so only reflection or deserialization can fill
 * its two strings.
 */
package com.selrovel.passport.Entity;

/**
 * Client settings from /web/init.
 */
public class ClientInfo {

    private String signature_key;
    private String captcha_type;

    public String getSignature_key() {
        return signature_key;
    }

    public String getCaptcha_type() {
        return captcha_type;
    }
}
