/*
 * Retrofit interface for the three captcha calls; each takes a prebuilt JSON body and returns an
 * RxJava Observable of the envelope.
 */
package com.selrovel.passport.captcha.network;

import com.selrovel.passport.captcha.model.CaptchaCheckIt;
import com.selrovel.passport.captcha.model.CaptchaGetIt;
import com.selrovel.passport.captcha.model.WordCaptchaGetIt;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Captcha calls on the passport host; the JSON body names the captchaType.
 */
public interface ApiService {

    @POST("web/captcha/get")
    Observable<BaseResponse<CaptchaGetIt>> getBlockCaptcha(@Body RequestBody body);

    /**
     * Same endpoint as getBlockCaptcha with a different expected data type, so the body must ask
     * for the matching captcha type.
     */
    @POST("web/captcha/get")
    Observable<BaseResponse<WordCaptchaGetIt>> getWordCaptcha(@Body RequestBody body);

    @POST("web/captcha/check")
    Observable<BaseResponse<CaptchaCheckIt>> checkCaptcha(@Body RequestBody body);
}
