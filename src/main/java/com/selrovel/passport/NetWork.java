/*
 * Client for the passport web API. Each public method fills a RequestBuilder.ParamsBuilder with a
 * path, usually client_id, and the endpoint's fields, then hands it to enqueueGet or enqueuePost.
 * Those build the request, create a Call on the single ZbHttpClient and enqueue it, returning the
 * Call at once while results arrive later through CallBack. Each method supplies an anonymous
 * WrapListener whose handleResponse passes the Response to ResponseProcessor, either with a
 * processor that reads the data or as a plain result, while failures go straight to the caller's
 * listener. client_id is read from ZbPassport.getConfig() on every call, so configuration must be
 * in place before any request.
 */
package com.selrovel.passport;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selrovel.passport.listener.IFailure;
import com.selrovel.passport.listener.ZbAuthListener;
import com.selrovel.passport.listener.ZbCheckPhoneListener;
import com.selrovel.passport.listener.ZbCheckThirdListener;
import com.selrovel.passport.listener.ZbGetAccountInfoListener;
import com.selrovel.passport.listener.ZbGetUidListener;
import com.selrovel.passport.listener.ZbGraphicListener;
import com.selrovel.passport.listener.ZbInitListener;
import com.selrovel.passport.listener.ZbInternationListener;
import com.selrovel.passport.listener.ZbResultListener;
import com.selrovel.passport.net.ZbHttpClient;
import com.selrovel.passport.net.interfaces.Call;
import com.selrovel.passport.net.interfaces.CallBack;
import com.selrovel.passport.net.response.Response;
import com.selrovel.passport.processor.AccountProcessor;
import com.selrovel.passport.processor.AuthProcessor;
import com.selrovel.passport.processor.CheckPhoneProcessor;
import com.selrovel.passport.processor.CheckThirdProcessor;
import com.selrovel.passport.processor.GetUidProcessor;
import com.selrovel.passport.processor.InitProcessor;
import com.selrovel.passport.processor.InternationCodeGetProcessor;
import com.selrovel.passport.processor.ResponseProcessor;
import com.selrovel.passport.util.EncryptUtil;
import com.selrovel.passport.util.RequestBuilder;

import java.io.IOException;

public class NetWork {
    /**
     * Built once in the constructor and shared by every request this instance sends.
     */
    private final ZbHttpClient httpClient;

    public NetWork() {
        // Uses the builder's defaults, since no option is set before build().
        ZbHttpClient.Builder builder = new ZbHttpClient.Builder();
        httpClient = builder.build();
    }

    /**
     * 获取用户详细信息
     */
    public Call getAccountDetail(String authorization, ZbGetAccountInfoListener accountInfoListener) {
        // GET with an authorization header set through authorization(), unlike the login
        // endpoints; AccountProcessor parses the reply and passes it to the same listener that
        // also receives failures.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/account/detail")
            .authorization(authorization)
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId());
        // The Call is returned before any response arrives; handleResponse runs later from the
        // CallBack that enqueueGet registers.
        return enqueueGet(builder, new WrapListener(accountInfoListener) {
            @Override
            public void handleResponse(Response response) {
                // The listener is passed twice: wrapped in the processor that reads the data, and
                // on its own as handleData's third argument.
                ResponseProcessor.handleData(response, new AccountProcessor(accountInfoListener), accountInfoListener);
            }
        });
    }

    /**
     * 发起短信验证码
     *
     * @param phoneNumber    手机号
     * @param captcha        验证码的值
     * @param captchaKey     验证码的key
     * @param resultListener 获取结果回调
     */
    public Call sendSecurityCode(final String phoneNumber, String captcha, @Nullable String captchaKey,
        @Nullable String zone, final ZbResultListener resultListener) {
        // POST. captcha_key and phone_number are always added, even when captchaKey is null, but
        // captcha and international_code are added only when TextUtils.isEmpty is false. Both null
        // and "" leave them out, so a zone of "" sends no international_code.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/security/send_security_code")
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
            .addParam("captcha_key", captchaKey)
            .addParam("phone_number", phoneNumber);
        if(!TextUtils.isEmpty(captcha))
            builder.addParam("captcha", captcha);

        if (!TextUtils.isEmpty(zone))
            builder.addParam("international_code", zone);
        return enqueuePost(builder, new WrapListener(resultListener) {
            @Override
            public void handleResponse(Response response) {
                // No processor is passed here; the response goes to handleResult with only the
                // listener.
                ResponseProcessor.handleResult(response, resultListener);
            }
        });
    }

    /**
     * 发起短信验证码 new
     *
     * @param authorization  captcha_verification 的值
     * @param resultListener 获取结果回调
     */
    public Call sendSecurityCodeNewCaptcha(final String phoneNumber, String authorization,
                                           @Nullable String zone, final ZbResultListener resultListener) {
        // POST to a separate path that takes one captcha_verification value, from the
        // authorization argument, instead of captcha and captcha_key. It is sent as a form field
        // and not through authorization(), so no authorization header is set.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
                .setPath("/web/security/send_security_code_newcaptcha")
                .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
                .addParam("phone_number", phoneNumber)
                .addParam("captcha_verification", authorization);
        if (!TextUtils.isEmpty(zone))
            builder.addParam("international_code", zone);
        return enqueuePost(builder, new WrapListener(resultListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleResult(response, resultListener);
            }
        });
    }

    /**
     * 用账号密码方式注册新用户
     *
     * @param phoneNumber     手机号
     * @param securityCode    短信验证码
     * @param authUid         三方授权uid
     * @param authType        三方授权类型
     * @param authToken       三方授权token
     * @param authListener    注册回调
     */
    public Call register(String phoneNumber, String securityCode, String authUid, int authType, String authToken,
        final ZbAuthListener authListener) {
        // POST. The int authType becomes a decimal string through "" + authType (3 becomes "3"),
        // and the three third-party fields are sent in the same request as the phone number and
        // SMS code.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/oauth/register")
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
            .addParam("phone_number", phoneNumber)
            .addParam("security_code", securityCode)
            .addParam("auth_type", "" + authType)
            .addParam("auth_uid", authUid)
            .addParam("auth_token", authToken);
        return enqueuePost(builder, new WrapListener(authListener) {
            @Override
            public void handleResponse(Response response) {
                // Uses the same AuthProcessor path as the login methods, so registration reports
                // to a ZbAuthListener just as a login does.
                ResponseProcessor.handleData(response, new AuthProcessor(authListener), authListener);
            }
        });
    }

    /**
     * 使用短信验证码登录验证，获得用户信息
     *
     * @param phoneNumber  手机号
     * @param securityCode 短信验证码
     * @param authListener 登录回调
     */
    public Call authWithSecurityCode(String phoneNumber, String securityCode, final ZbAuthListener authListener) {
        // POST with only client_id, the phone number and the SMS code; no captcha or zone is sent
        // on this path.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/oauth/security_code_auth")
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
            .addParam("phone_number", phoneNumber)
            .addParam("security_code", securityCode);
        return enqueuePost(builder, new WrapListener(authListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleData(response, new AuthProcessor(authListener), authListener);
            }
        });
    }

    /**
     * 使用密码登录验证，获得用户信息
     *
     * @param phoneNumber  手机号
     * @param password     密码
     * @param authListener 登录回调
     */
    public Call authWithCredential(String phoneNumber, String password, String captcha, final ZbAuthListener authListener) {
        // The password goes through EncryptUtil.rsaEncrypt before it is added, so the plain value
        // is never a request field; captcha is added only when non-empty.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/oauth/credential_auth")
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
            .addParam("phone_number", phoneNumber)
            .addParam("password", EncryptUtil.rsaEncrypt(password));
        if (!TextUtils.isEmpty(captcha)) {
            builder.addParam("captcha", captcha);
        }
        return enqueuePost(builder, new WrapListener(authListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleData(response, new AuthProcessor(authListener), authListener);
            }
        });
    }

    /**
     * 三方授权快速登录验证，获取用户信息
     *
     * @param authUid      授权id
     * @param authType     授权类型
     * @param authToken    授权token
     * @param authListener 授权回调
     */
    public Call authWithThirdParty(String authUid, int authType, String authToken, final ZbAuthListener authListener) {
        // POST carrying only client_id and the third-party uid, type and token; authType is
        // converted to a string the same way as in register.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/oauth/third_party_auth")
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
            .addParam("auth_uid", authUid)
            .addParam("auth_type", "" + authType)
            .addParam("auth_token", authToken);
        return enqueuePost(builder, new WrapListener(authListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleData(response, new AuthProcessor(authListener), authListener);
            }
        });
    }

    /**
     * 三方授权绑定手机号并登录
     *
     * @param authUid      三方授权uid
     * @param authType     三方授权type
     * @param authToken    三方授权token
     * @param phoneNumber  手机号
     * @param securityCode 验证码
     * @param authListener 登录回调
     */
    @Deprecated
    public Call bindPhoneNumberAuth(String authUid, int authType, String authToken, String phoneNumber,
        String securityCode, final ZbAuthListener authListener) {
        // Marked @Deprecated but still functional: it posts the third-party fields together with
        // the phone number and SMS code and parses the reply with AuthProcessor.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/account/bind_phone_number_auth")
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
            .addParam("auth_uid", authUid)
            .addParam("auth_type", "" + authType)
            .addParam("auth_token", authToken)
            .addParam("phone_number", phoneNumber)
            .addParam("security_code", securityCode);
        return enqueuePost(builder, new WrapListener(authListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleData(response, new AuthProcessor(authListener), authListener);
            }
        });
    }

    /**
     * 重置新密码
     *
     * @param phoneNumber  手机号
     * @param securityCode 验证码
     * @param password     新密码
     * @param resultListener 获取结果
     */
    public Call resetPassword(String phoneNumber, String securityCode, String password, final ZbResultListener resultListener) {
        // POST with no authorization header; the phone number and SMS code accompany new_password,
        // which is encrypted with EncryptUtil.rsaEncrypt like the other password fields.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/oauth/reset_password")
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
            .addParam("phone_number", phoneNumber)
            .addParam("security_code", securityCode)
            .addParam("new_password", EncryptUtil.rsaEncrypt(password));
        return enqueuePost(builder, new WrapListener(resultListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleResult(response, resultListener);
            }
        });
    }

    /**
     * 验证验证码是否正确
     *
     * @param phoneNumber      手机号
     * @param securityCode     验证码
     * @param checkPhoneListener 获取结果
     */
    public Call checkSecurityCode(String phoneNumber, String securityCode, final ZbResultListener checkPhoneListener) {
        // Sent as GET, unlike the SMS send calls. Despite its name, the listener parameter is a
        // ZbResultListener, and it receives the outcome through handleResult.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/security/check_security_code")
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
            .addParam("phone_number", phoneNumber)
            .addParam("security_code", securityCode);
        return enqueueGet(builder, new WrapListener(checkPhoneListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleResult(response, checkPhoneListener);
            }
        });
    }

    /**
     * 检查手机号是否已注册
     *
     * @param phone            手机号
     * @param checkPhoneListener 检查回调
     */
    public Call checkPhoneNumber(String phone, final ZbCheckPhoneListener checkPhoneListener) {
        // GET whose reply CheckPhoneProcessor reads for the ZbCheckPhoneListener.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/account/check_phone_number")
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
            .addParam("phone_number", phone);
        return enqueueGet(builder, new WrapListener(checkPhoneListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleData(response, new CheckPhoneProcessor(checkPhoneListener), checkPhoneListener);
            }
        });
    }

    /**
     * 检查三方授权账号的注册情况
     *
     * @param authType           三方授权type
     * @param authUid            三方授权uid
     * @param authToken          三方授权token
     * @param checkThirdListener 检查回调
     */
    public Call checkThirdPartyRegister(String authType, String authUid, String authToken,
        final ZbCheckThirdListener checkThirdListener) {
        // authType is a String here and is added as given, whereas register, authWithThirdParty
        // and bindThirdParty take an int and convert it.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/oauth/register_check")
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
            .addParam("auth_type", authType)
            .addParam("auth_uid", authUid)
            .addParam("auth_token", authToken);
        return enqueueGet(builder, new WrapListener(checkThirdListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleData(response, new CheckThirdProcessor(checkThirdListener), checkThirdListener);
            }
        });
    }

    /**
     * 更改绑定的手机号
     *
     * @param newPhone         新手机号
     * @param securityCode     验证码
     * @param resultListener 结果回调
     */
    public Call alterPhoneNumber(String newPhone, String securityCode, String authorization, final ZbResultListener resultListener) {
        // POST with an authorization header; the new number goes in new_phone_number and the SMS
        // code in security_code.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/account/alter_phone_number")
            .authorization(authorization)
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
            .addParam("new_phone_number", newPhone)
            .addParam("security_code", securityCode);
        return enqueuePost(builder, new WrapListener(resultListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleResult(response, resultListener);
            }
        });
    }

    /**
     * 检查旧密码是否正确
     *
     * @param oldPassword    旧密码
     * @param resultListener 获取结果
     */
    public Call checkPassword(String oldPassword, String authorization, final ZbResultListener resultListener) {
        // GET with an authorization header; old_password is encrypted with EncryptUtil.rsaEncrypt
        // before it is added.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/account/check_password")
            .authorization(authorization)
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
            .addParam("old_password", EncryptUtil.rsaEncrypt(oldPassword));
        return enqueueGet(builder, new WrapListener(resultListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleResult(response, resultListener);
            }
        });
    }

    /**
     * 更改密码
     *
     * @param newPassword 新密码
     * @param oldPassword 旧密码
     * @param resultListener 获取结果
     */
    public Call alterPassword(String newPassword, String oldPassword, String authorization, final ZbResultListener resultListener) {
        // POST with an authorization header; each password is encrypted by its own rsaEncrypt call
        // before being added.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/account/alter_password")
            .authorization(authorization)
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
            .addParam("new_password", EncryptUtil.rsaEncrypt(newPassword))
            .addParam("old_password", EncryptUtil.rsaEncrypt(oldPassword));
        return enqueuePost(builder, new WrapListener(resultListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleResult(response, resultListener);
            }
        });
    }

    /**
     * 三方授权绑定
     *
     * @param authUid          三方授权uid
     * @param authType         三方授权type
     * @param authToken        三方授权token
     * @param resultListener 绑定回调
     */
    public Call bindThirdParty(String authUid, int authType, String authToken, String authorization,
        final ZbResultListener resultListener) {
        // POST that sends the authorization header along with the third-party uid, type and token;
        // authType is converted with "" + authType.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/account/bind_third_party")
            .authorization(authorization)
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
            .addParam("auth_uid", authUid)
            .addParam("auth_type", "" + authType)
            .addParam("auth_token", authToken);
        return enqueuePost(builder, new WrapListener(resultListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleResult(response, resultListener);
            }
        });
    }

    /**
     * 三方授权解绑
     *
     * @param authType         三方授权type
     * @param resultListener 解绑回调
     */
    public Call unbindThirdParty(int authType, String authorization, final ZbResultListener resultListener) {
        // Besides client_id, only authType is sent, converted to a string; no uid or token goes
        // with it.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/account/unbind_third_party")
            .authorization(authorization)
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
            .addParam("auth_type", "" + authType);
        return enqueuePost(builder, new WrapListener(resultListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleResult(response, resultListener);
            }
        });
    }

    /**
     * 配置更新
     *
     * @param initListener 配置更新回调
     */
    public Call init(final ZbInitListener initListener) {
        // GET whose only field is client_id; InitProcessor parses the reply for the
        // ZbInitListener.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/init")
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId());
        return enqueueGet(builder, new WrapListener(initListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleData(response, new InitProcessor(initListener), initListener);
            }
        });
    }


    /**
     * 获取验证码图片
     *
     * @param graphicListener 获取验证码图片回调
     */
    public Call getCaptchaImage(final ZbGraphicListener graphicListener) {
        // GET with no client_id, unlike most endpoints here; the reply is passed on as raw bytes
        // through handleBytes rather than read by a processor.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/security/captcha_image");
        return enqueueGet(builder, new WrapListener(graphicListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleBytes(response, graphicListener);
            }
        });
    }

    /**
     * 获取验证码图片的链接
     */
    public String getCaptchaImageUrl() {
        // No request is made: the same path as getCaptchaImage is turned into a URL string by
        // buildUrl() and returned at once, with no Call and no client_id.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder().setPath("/web/security/captcha_image");
        return builder.buildUrl();
    }

    /**
     * 获取国际区号
     *
     * @param internationListener 获取国际区号回调
     */
    public Call getInternationalCodes(final ZbInternationListener internationListener) {
        // GET whose reply InternationCodeGetProcessor reads for the ZbInternationListener.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/security/international_code")
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId());
        return enqueueGet(builder, new WrapListener(internationListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleData(response, new InternationCodeGetProcessor(internationListener), internationListener);
            }
        });
    }

    /**
     * 使用一键登录验证，获取用户信息
     *
     * @param ydToken        yd_token
     * @param mobAccessToken mobile_access_token
     * @param authListener   登录回调
     */
    public Call oneClickAuth(String ydToken, String mobAccessToken, ZbAuthListener authListener) {
        // Sent as GET, although the other token-based logins use POST; yd_token and
        // mobile_access_token are added as given, and the reply goes through AuthProcessor.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/oauth/one_click")
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
            .addParam("yd_token", ydToken)
            .addParam("mobile_access_token", mobAccessToken);
        return enqueueGet(builder, new WrapListener(authListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleData(response, new AuthProcessor(authListener), authListener);
            }
        });
    }

    /**
     * 钉钉登录授权码换取用户uid
     *
     * @param code  钉钉登录码
     * @param uidListener 获取uid回调
     */
    public Call getDingtalkUid(String code, ZbGetUidListener uidListener) {
        // GET that sends the code and reads the reply with GetUidProcessor; loginWithDingtalk
        // sends the same code field by POST to a different path and returns an auth result
        // instead.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/oauth/get_dingding_uid")
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
            .addParam("code", code);
        return enqueueGet(builder, new WrapListener(uidListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleData(response, new GetUidProcessor(uidListener), uidListener);
            }
        });
    }

    /**
     * 使用钉钉登录验证，获取用户信息
     *
     * @param code  钉钉登录码
     * @param authListener 登录回调
     */
    public Call loginWithDingtalk(String code, final ZbAuthListener authListener) {
        // POST whose reply goes through AuthProcessor, like the other login methods.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
            .setPath("/web/oauth/dingding_login")
            .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
            .addParam("code", code);
        return enqueuePost(builder, new WrapListener(authListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleData(response, new AuthProcessor(authListener), authListener);
            }
        });
    }

    /**
     * 旧手机短信验证
     *
     * @param securityCode     验证码
     * @param resultListener 结果回调
     */
    public Call validateOldSecurityCode(String securityCode, String authorization, final ZbResultListener resultListener) {
        // GET with an authorization header and only the SMS code; no phone number is sent.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
                .setPath("/web/security/valid_security_code_old")
                .authorization(authorization)
                .addParam("client_id", "" + ZbPassport.getConfig().getClientId())
                .addParam("security_code", securityCode);
        return enqueueGet(builder, new WrapListener(resultListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleResult(response, resultListener);
            }
        });
    }

    /**
     * 发起短信验证码 旧
     *
     * @param captcha        captcha
     * @param authorization  认证信息
     * @param zone           国际区号
     * @param resultListener 获取结果回调
     */
    public Call sendSecurityCodeOld(@Nullable String captcha, String authorization,
                                           @Nullable String zone, final ZbResultListener resultListener) {
        // POST with no phone_number field; apart from the authorization header and client_id,
        // captcha and international_code are added only when non-empty.
        RequestBuilder.ParamsBuilder builder = new RequestBuilder.ParamsBuilder()
                .setPath("/web/security/send_security_code_old")
                .authorization(authorization)
                .addParam("client_id", "" + ZbPassport.getConfig().getClientId());
        if (!TextUtils.isEmpty(captcha))
            builder.addParam("captcha", captcha);
        if (!TextUtils.isEmpty(zone))
            builder.addParam("international_code", zone);
        return enqueuePost(builder, new WrapListener(resultListener) {
            @Override
            public void handleResponse(Response response) {
                ResponseProcessor.handleResult(response, resultListener);
            }
        });
    }

    /**
     * Builds the GET request from the builder, creates one Call on the shared client, enqueues it
     * and returns it. Both CallBack methods forward to wrapListener, so the endpoint's handler and
     * the caller's listener receive the outcome.
     */
    private Call enqueueGet(RequestBuilder.ParamsBuilder builder, final WrapListener wrapListener) {
        Call call = httpClient.newCall(RequestBuilder.buildGetRequest(builder));
        call.enqueue(new CallBack() {
            @Override
            public void onResponse(Response response) throws IOException {
                wrapListener.handleResponse(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures bypass ResponseProcessor and go straight to the listener's onFailure
                // with the same code and message.
                wrapListener.notifyFailure(code, msg);
            }
        });
        return call;
    }

    /**
     * Identical to enqueueGet, except that the request comes from RequestBuilder.buildPostRequest.
     */
    private Call enqueuePost(RequestBuilder.ParamsBuilder builder, final WrapListener wrapListener) {
        Call call = httpClient.newCall(RequestBuilder.buildPostRequest(builder));
        call.enqueue(new CallBack() {
            @Override
            public void onResponse(Response response) throws IOException {
                wrapListener.handleResponse(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                wrapListener.notifyFailure(code, msg);
            }
        });
        return call;
    }

    /**
     * Pairs an endpoint-specific handleResponse with the listener that receives failures; a
     * listener type is accepted by the constructor only if it is an IFailure.
     */
    abstract static class WrapListener {
        final IFailure failureCallback;

        WrapListener(IFailure failureCallback) {
            this.failureCallback = failureCallback;
        }

        public abstract void handleResponse(Response response);

        /**
         * Callers must supply a non-null listener, because a failure calls it without a null
         * check.
         */
        public void notifyFailure(int code, String msg) {
            failureCallback.onFailure(code, msg);
        }
    }
}
