package com.selrovel.passport.constant;

/**
 * Passport keys. PUBLIC_KEY (X.509, Base64) encrypts passwords; the service's own key is not in
 * the code, so this is the key of the stand-in passport server (stubs/server).
 */
public final class ZbConstants {

    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDnMsz5XMbzomDEjSh1ahCAuHoctpOf29M2OAmddiW2RtmH04yWmAwfi+ET+WFYulF+R/9hG92/UWKg226dO4AdTPArGsoVjfPIhc7plX1mUTLav76kKD2v7ULZ20CPjaurA/gl5PnwYhSPHZ/i/eyzyd4cE03MLQxs5Ce1lbohkQIDAQAB";

    public static final String SP_KEY_TOKEN = "zb_token";
    public static final String SP_KEY_COOKIE = "zb_cookie";
    public static final String SP_KEY_ACCOUNT = "zb_account";

    private ZbConstants() {
    }
}
