package com.selrovel.passport.captcha.listener;

/**
 * Told the verification a solved captcha dialog produced.
 */
public interface OnMotionResultSuccessListener {

    void onMotionResultSuccess(String result);

}
