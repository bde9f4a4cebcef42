package com.selrovel.passport.captcha.model;

import java.util.List;

/**
 * A click-the-words captcha: the image (Base64), the words to click in order, the token and the
 * key the answer is encrypted with.
 */
public class WordCaptchaGetIt {

    private String originalImageBase64;
    private List<String> wordList;
    private String token;
    private String secretKey;

    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public List<String> getWordList() {
        return wordList;
    }

    public String getToken() {
        return token;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
