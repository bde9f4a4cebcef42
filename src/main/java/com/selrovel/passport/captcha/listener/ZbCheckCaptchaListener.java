package com.selrovel.passport.captcha.listener;

/**
 * Outcome of a captcha check; on success the verification to send with the SMS request.
 */
public interface ZbCheckCaptchaListener {

    void onCheckSuccess(String verification);

    void onFailure(String message);
}
