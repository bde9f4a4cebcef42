package com.selrovel.passport.captcha.model;

/**
 * A slider captcha: the background with a gap and the piece that fills it (Base64 images), the
 * token of this captcha and the key its answer is encrypted with.
 */
public class CaptchaGetIt {

    private String originalImageBase64;
    private String jigsawImageBase64;
    private String token;
    private String secretKey;

    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public String getJigsawImageBase64() {
        return jigsawImageBase64;
    }

    public String getToken() {
        return token;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
