package com.selrovel.passport.captcha.model;

/**
 * The answer to a captcha check.
 */
public class CaptchaCheckIt {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
