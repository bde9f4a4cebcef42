/*
 * Callback pair that BlockPuzzleDialog passes to ZbPassport.fetchBlockCaptcha: the captcha or a
 * failure message.
 */
package com.selrovel.passport.captcha.listener;

import com.selrovel.passport.captcha.model.CaptchaGetIt;

/**
 * A new slider captcha.
 */
public interface ZbGetBlockCaptchaListener {

    void onBlockCaptchaSuccess(CaptchaGetIt captcha);

    void onFailure(String message);
}
