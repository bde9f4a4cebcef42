/*
 * Static entry point for the passport client. init or initWithBuilder builds the shared ZbConfig
 * and NetWork held in static fields. After that, most public methods forward their arguments
 * unchanged to one NetWork call and return the Call it produces. Both init paths immediately
 * request client info and copy the returned signature key into the config when the answer arrives;
 * the builder path also copies the captcha type. The captcha helpers bypass NetWork: they build
 * JSON bodies, send them through the Retrofit API service with RxHelper's lifecycle transformer,
 * and report to the caller's listener, encrypting point data with the caller's secretKey.
 */
package com.selrovel.passport;

import android.content.Context;

import com.google.gson.Gson;
import com.selrovel.passport.Entity.ClientInfo;
import com.selrovel.passport.captcha.listener.OnMotionResultSuccessListener;
import com.selrovel.passport.captcha.listener.ZbCheckCaptchaListener;
import com.selrovel.passport.captcha.listener.ZbGetBlockCaptchaListener;
import com.selrovel.passport.captcha.listener.ZbGetWordCaptchaListener;
import com.selrovel.passport.captcha.model.CaptchaCheckIt;
import com.selrovel.passport.captcha.model.CaptchaGetIt;
import com.selrovel.passport.captcha.model.Point;
import com.selrovel.passport.captcha.model.WordCaptchaGetIt;
import com.selrovel.passport.captcha.network.BaseObserver;
import com.selrovel.passport.captcha.network.RetrofitUtils;
import com.selrovel.passport.captcha.network.RxHelper;
import com.selrovel.passport.captcha.utils.AESUtil;
import com.selrovel.passport.captcha.widget.BlockPuzzleDialog;
import com.selrovel.passport.captcha.widget.WordCaptchaDialog;
import com.selrovel.passport.listener.ZbAuthListener;
import com.selrovel.passport.listener.ZbCheckPhoneListener;
import com.selrovel.passport.listener.ZbCheckThirdListener;
import com.selrovel.passport.listener.ZbGetAccountInfoListener;
import com.selrovel.passport.listener.ZbGetUidListener;
import com.selrovel.passport.listener.ZbGraphicListener;
import com.selrovel.passport.listener.ZbInitListener;
import com.selrovel.passport.listener.ZbInternationListener;
import com.selrovel.passport.listener.ZbResultListener;
import com.selrovel.passport.net.interfaces.Call;
import com.selrovel.passport.util.Logger;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class ZbPassport {

    /**
     * Used by every forwarding method. It stays null until init or initWithBuilder runs, so any
     * call before that throws a NullPointerException.
     */
    private static NetWork network;
    /**
     * A single config object that applyConfig, applyConfigKey and the client-info callbacks change
     * in place. Each init call replaces it outright, so a reference taken from getConfig before a
     * re-init keeps pointing at the old instance.
     */
    private static ZbConfig config;

    private ZbPassport() {
    }

    /**
     * The authorization string is passed as its own argument to every account-changing call. None
     * of the forwarding methods here read it from config.
     */
    public static Call alterPhoneNumber(String newPhone, String securityCode, String authorization, ZbResultListener volleyListener) {
        return network.alterPhoneNumber(newPhone, securityCode, authorization, volleyListener);
    }

    public static  Call getDingtalkUid(String code,ZbGetUidListener volleyListener){
        return network.getDingtalkUid(code,volleyListener);
    }

    /**
     * verifyCode is passed as the security code of NetWork.authWithSecurityCode.
     */
    public static Call authenticateByPhone(String mobile, String verifyCode, ZbAuthListener volleyListener) {
        return network.authWithSecurityCode(mobile, verifyCode, volleyListener);
    }

    /**
     * Argument order matches authWithCredential: mobile, then password, then vertifycode.
     */
    public static Call authenticateWithPassword(String mobile, String password, String vertifycode, ZbAuthListener volleyListener) {
        return network.authWithCredential(mobile, password, vertifycode, volleyListener);
    }

    public static Call loginWithDingtalk(String code, ZbAuthListener volleyListener ) {
        return network.loginWithDingtalk(code, volleyListener);
    }

    /**
     * Delegates to authWithThirdParty with preBind, the numeric type and the ticket, in that
     * order.
     */
    public static Call authenticateByType(String preBind, int type, String ticket, ZbAuthListener volleyListener) {
        return network.authWithThirdParty(preBind, type, ticket,volleyListener);
    }

    @Deprecated
    public static Call bindPhoneNumberAuth(String authUid, int authType, String authToken, String phoneNumber, String securityCode, ZbAuthListener volleyListener) {
        return network.bindPhoneNumberAuth(authUid, authType, authToken, phoneNumber, securityCode, volleyListener);
    }

    /**
     * Both tokens are passed straight through, and neither is checked here.
     */
    public static Call oneClickAuth(String ydToken, String mobAccessToken, ZbAuthListener volleyListener) {
        return network.oneClickAuth(ydToken, mobAccessToken, volleyListener);
    }

    public static Call register(String phoneNumber, String securityCode, String authUid, int authType, String authToken, ZbAuthListener volleyListener) {
        return network.register(phoneNumber, securityCode, authUid, authType, authToken, volleyListener);
    }

    /**
     * 更新配置
     */
    public static void applyConfig(ZbConfig.Builder builder) {
        // Writes the builder's values into the existing config instead of replacing it. Because
        // config must already exist, this works only after init or initWithBuilder.
        builder.applyTo(config);
    }

    public static void applyConfigKey(String storedAccount) {
        // Also changes the live config in place, so it has the same rule: call it only after init.
        config.setStoredAccount(storedAccount);
    }


    /**
     * Package-private twin of getConfig that returns the same object. The init callbacks call it
     * when the response arrives, so they write into whichever config the static field holds at
     * that moment.
     */
    static ZbConfig getConfigInternal() {
        return config;
    }
    /**
     * 获取配置
     */
    public static ZbConfig getConfig() {
        return config;
    }

    /**
     * 获取用户客户端信息
     */
    public static Call fetchClientInfo(ZbInitListener volleyListener) {
        // Both init paths call this to obtain the signature key; on the NetWork side the call is
        // named init.
        return network.init(volleyListener);
    }

    public static Call checkPhoneRegistered(String mobile, ZbCheckPhoneListener volleyListener) {
        return network.checkPhoneNumber(mobile, volleyListener);
    }

    /**
     * paramObject is a plain string, forwarded as the first argument of checkThirdPartyRegister
     * ahead of mobile and whereFrom.
     */
    public static Call checkThirdPartyAccount(String paramObject, String mobile, String whereFrom, ZbCheckThirdListener volleyListener) {
        return network.checkThirdPartyRegister(paramObject,mobile, whereFrom, volleyListener);
    }


    public static Call checkSecurityCode(String phoneNumber, String securityCode, ZbResultListener volleyListener) {
        return network.checkSecurityCode(phoneNumber, securityCode, volleyListener);

    }

    public static Call resetPassword(String phoneNumber, String securityCode, String password,  ZbResultListener volleyListener) {
        return network.resetPassword(phoneNumber, securityCode, password, volleyListener);
    }


    /**
     * captchaKey may be null, and the other arguments are forwarded as given.
     */
    public static Call sendSecurityCode(String phoneNumber, String captcha, @Nullable String captchaKey, String zone, ZbResultListener volleyListener) {
        return network.sendSecurityCode(phoneNumber, captcha, captchaKey, zone, volleyListener);
    }


    public static Call checkPassword(String oldPassword, String authorization, ZbResultListener volleyListener) {
        return network.checkPassword(oldPassword,authorization,volleyListener);
    }

    public static Call alterPassword(String newPassword, String oldPassword, String authorization, ZbResultListener volleyListener) {
        return network.alterPassword(newPassword, oldPassword, authorization, volleyListener);
    }

    public static Call sendSecurityCodeNewCaptcha(String phoneNumber, String authorization, String zone, ZbResultListener volleyListener) {

        return network.sendSecurityCodeNewCaptcha(phoneNumber, authorization, zone, volleyListener);
    }

    public static Call sendSecurityCodeOld(String captcha, String authorization, String zone,ZbResultListener volleyListener) {
        return  network.sendSecurityCodeOld(captcha, authorization, zone,volleyListener);
    }

    public static Call getAccountInfo(String accertionid,  ZbGetAccountInfoListener volleyListener) {
        return network.getAccountDetail(accertionid,volleyListener);
    }

    public static Call fetchGraphicCaptcha(ZbGraphicListener volleyListener) {

        return network.getCaptchaImage(volleyListener);
    }

    public static Call fetchInternationalConfig( ZbInternationListener volleyListener) {

        return network.getInternationalCodes(volleyListener);
    }

    public static Call validateOldSecurityCode(String securityCode, String authorization, ZbResultListener volleyListener) {
        return network.validateOldSecurityCode(securityCode, authorization, volleyListener);
    }

    public static Call bindThirdParty(String authUid, int authType, String authToken, String authorization, ZbResultListener volleyListener) {
        return network.bindThirdParty(authUid, authType, authToken, authorization, volleyListener);
    }

    public static  Call unbindThirdParty(int authType, String authorization,  ZbResultListener volleyListener){
        return network.unbindThirdParty(authType,authorization,volleyListener);
    }

    public static void showBlockPuzzleDialog(@NotNull Context context, OnMotionResultSuccessListener listener) {
        // A new dialog is built on every call. The listener is attached before show, so a result
        // from this dialog reaches it.
        BlockPuzzleDialog dialog = new BlockPuzzleDialog(context);
        dialog.setOnMotionResultSuccessListener(listener);
        dialog.show();
    }

    public static void showWordCaptchaDialog(@NotNull Context context, OnMotionResultSuccessListener listener) {
        WordCaptchaDialog dialog = new WordCaptchaDialog(context);
        dialog.setOnMotionResultSuccessListener(listener);
        dialog.show();
    }

    public static void checkBlockCaptcha(@NotNull Context context, double x, String token, String secretKey, ZbCheckCaptchaListener listener) {
        // Only x comes from the caller; y is fixed at 5. The point is serialized with Gson,
        // encrypted under secretKey, and posted together with the token as a blockPuzzle check.
        Point point = new Point();
        point.setY(5d);
        point.setX(x);
        // pointString is kept unencrypted because the success callback reuses it.
        String pointString = new Gson().toJson(point);
        Map<String, String> map = new HashMap<>();
        map.put("captchaType", "blockPuzzle");
        map.put("token", token);
        String aesPointJson = AESUtil.encrypt(pointString, secretKey);
        map.put("pointJson", aesPointJson);
        JSONObject jsonObject = new JSONObject(map);
        // The map becomes a flat JSON object with captchaType, token and pointJson keys, sent as
        // application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitUtils.getApiService().checkCaptcha(body)
                .compose(RxHelper.lifecycleTransformer(context))
                .subscribe(new BaseObserver<CaptchaCheckIt>(context, false) {

                    @Override
                    public void onFailure(Throwable e, String message) {
                        // A null listener is allowed: the request still runs and its outcome is
                        // dropped.
                        if (listener != null) {
                            listener.onFailure(message);
                        }
                    }

                    // The listener gets the token and the unencrypted point JSON joined by "---",
                    // with the joined string encrypted, as the click-word check does.
                    @Override
                    public void onSuccess(CaptchaCheckIt result) {
                        if (listener != null) {
                            // For example, a token "t1" gives "t1---" followed by the Gson JSON of
                            // the point built from the given x and y 5.
                            String str = token + "---" + pointString;
                            String symbolData = AESUtil.encrypt(str, secretKey);
                            listener.onCheckSuccess(symbolData);
                        }
                    }
                });
    }

    public static void fetchBlockCaptcha(@NotNull Context context, ZbGetBlockCaptchaListener listener) {
        Map<String, String> map = new HashMap<>();
        // Requests a new blockPuzzle challenge; the body carries only captchaType.
        map.put("captchaType", "blockPuzzle");
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());


        RetrofitUtils.getApiService().getBlockCaptcha(body)
                .compose(RxHelper.lifecycleTransformer(context))
                .subscribe(new BaseObserver<CaptchaGetIt>(context, true) {

                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (listener != null) {
                            listener.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(CaptchaGetIt result) {
                        if (listener != null) {
                            // The CaptchaGetIt result is handed to the listener as received, with
                            // no decoding or checks here.
                            listener.onBlockCaptchaSuccess(result);
                        }
                    }
                });
    }

    public static void fetchWordCaptcha(@NotNull Context context, ZbGetWordCaptchaListener listener) {
        Map<String, String> map = new HashMap<>();
        // Same flow as fetchBlockCaptcha except for the clickWord type and the logging of the body
        // before it is sent.
        map.put("captchaType", "clickWord");
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Logger.log("body:" + jsonObject);

        RetrofitUtils.getApiService().getWordCaptcha(body)
                .compose(RxHelper.lifecycleTransformer(context))
                .subscribe(new BaseObserver<WordCaptchaGetIt>(context, true) {

                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (listener != null) {
                            listener.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(WordCaptchaGetIt result) {
                        if (listener != null) {
                            listener.onWordCaptchaSuccess(result);
                        }
                    }
                });
    }

    public static void checkClickWordCaptcha(@NotNull Context context,String point, String token, String secretKey, ZbCheckCaptchaListener listener) {

        Map<String, String> map = new HashMap<>();
        map.put("captchaType", "clickWord");
        map.put("token", token);
        // Unlike the block check, point arrives already serialized. It is encrypted as given and
        // later reused raw in the success string, so the caller's format is exactly what the
        // server and the listener receive.
        String aesPointJson = AESUtil.encrypt(point, secretKey);
        map.put("pointJson", aesPointJson);
        JSONObject jsonObject = new JSONObject(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtils.getApiService().checkCaptcha(body)
                .compose(RxHelper.lifecycleTransformer(context))
                .subscribe(new BaseObserver<CaptchaCheckIt>(context, false) {

                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (listener != null) {
                            listener.onFailure(message);
                        }
                    }

                    @Override
                    public void onSuccess(CaptchaCheckIt result) {
                        if (listener != null) {
                            // The same "token---point" form as the block check, also encrypted
                            // before the listener sees it.
                            String str = token + "---" + point;
                            String symbolData = AESUtil.encrypt(str, secretKey);
                            listener.onCheckSuccess(symbolData);
                        }
                    }
                });

    }

    /**
     * 初始化
     * @param context
     */
    public static void init(Context context) {
        // config is created before network and before the client-info request, because the success
        // callback writes into config.
        config = new ZbConfig(context);
        network = new NetWork();
        // The request is asynchronous, so init returns before the signature key is stored.
        // Requests made right after init may run without it.
        fetchClientInfo(new ZbInitListener() {
            @Override
            public void onSuccess(ClientInfo response) {
               if(response!=null){
                   getConfigInternal().setSignatureKey(response.getSignature_key());
               }
            }

            // Failure is ignored here. The signature key keeps whatever value ZbConfig starts
            // with, and unlike initWithBuilder no captcha type is set.
            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    public static void initWithBuilder(Context context, ZbConfig.Builder builder) {
        config = new ZbConfig(context);
        network = new NetWork();
        // The builder is applied to the fresh config before client info is requested. The server's
        // signature key and captcha type are therefore written after the builder's values.
        applyConfig(builder);

        fetchClientInfo(new ZbInitListener() {
            @Override
            public void onSuccess(ClientInfo response) {
                if(response!=null){
                    getConfigInternal().setSignatureKey(response.getSignature_key());
                    getConfigInternal().setCaptchaType(response.getCaptcha_type());
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure the captcha type falls back to blockPuzzle, so a captcha type is
                // still set, while the signature key is left as it was.
                getConfigInternal().setCaptchaType("blockPuzzle");
            }
        });

    }
}
