/*
 * Callback pair that WordCaptchaDialog passes to ZbPassport.fetchWordCaptcha: the captcha or a
 * failure message.
 */
package com.selrovel.passport.captcha.listener;

import com.selrovel.passport.captcha.model.WordCaptchaGetIt;

/**
 * A new click-the-words captcha.
 */
public interface ZbGetWordCaptchaListener {

    void onWordCaptchaSuccess(WordCaptchaGetIt captcha);

    void onFailure(String message);
}
