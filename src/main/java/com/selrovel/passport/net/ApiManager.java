package com.selrovel.passport.net;

import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.util.EncryptUtil;

/**
 * Request signature of a passport path: HMAC-SHA256 of the path with the signature_key from
 * /web/init, as hex; empty before the key has arrived.
 */
public final class ApiManager {

    private ApiManager() {
    }

    public static String getSignature(String path) {
        return EncryptUtil.hmacSha256(path, ZbPassport.getConfig().getSignatureKey());
    }
}
