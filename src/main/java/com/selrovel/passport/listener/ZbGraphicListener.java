package com.selrovel.passport.listener;

/**
 * The graphic captcha image (null when the body was empty).
 */
public interface ZbGraphicListener extends IFailure {

    void onSuccess(byte[] image);
}
