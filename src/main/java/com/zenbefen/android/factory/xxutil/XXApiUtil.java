/*
 * Wraps the app's live-streaming server calls behind one helper per Context, kept in a static map
 * that getInstance prunes of gone Activities before each lookup. Each method builds a URL through
 * ModXingXiuApi, and for xxpost a parameter map, then sends it through DataRequestUtil and passes
 * the raw response string to a ResultCallback or listener. Several methods add side effects before
 * calling back: saving user info, registering the IM engine, caching settings through
 * XXUtil.putDataIntoSp, showing toasts or opening the push screen. goToFactoryLogin chains into
 * loginM2o after the host login succeeds. Every callback and listener is null-checked, so passing
 * null just drops the result.
 */
package com.zenbefen.android.factory.xxutil;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenbefen.android.factory.bean.XXImTokenBean;
import com.zenbefen.android.factory.bean.XXLiveRightBean;
import com.zenbefen.android.factory.bean.XXNoticesBean;
import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.bean.XXUserInfo;
import com.zenbefen.android.factory.constants.ModXingXiuApi;
import com.zenbefen.android.factory.engine.XXLiveEngine;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.interfaces.XXApiUtilInterface;
import com.zenbefen.android.factory.listeners.AttentionListener;
import com.zenbefen.android.factory.listeners.ReverserCallbackListener;
import com.zenbefen.android.factory.login.ILoginListener;
import com.zenbefen.android.factory.login.LoginUtil;
import com.zenbefen.android.factory.manager.XXEngineManager;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.widget.CustomToast;
import com.zenbefen.android.factory.xxlivebase.R;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tips:
 * 1、Api通讯类
 */

public class XXApiUtil implements XXApiUtilInterface {
    /**
     * Used for every request, toast, string lookup and activity launch made by this instance; it
     * is also the key under which getInstance stores the instance, and the finishing checks in the
     * response handlers test it.
     */
    private Context mContext;
    /**
     * Static and shared by all callers: one helper per Context key. Entries are removed only
     * inside getInstance, and only when their key is an Activity that isGoneActivity reports as
     * gone.
     */
    private static HashMap<Context, XXApiUtil> mXXApiUtilMap = new HashMap<Context, XXApiUtil>();

    /**
     * Public, so a caller can build an instance directly; such an instance is not stored in the
     * map and getInstance will not return it.
     */
    public XXApiUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Prunes stale entries first, then returns the stored helper for this context or creates and
     * stores one. Example: the map holds finishing Activity A, and getInstance(B) is called; A is
     * removed, a new helper for B is stored and returned, and a second call with B returns that
     * same object.
     */
    public static XXApiUtil getInstance(Context context) {
        // Removal goes through the iterator because removing from the map directly inside this
        // loop would throw ConcurrentModificationException.
        Iterator<Context> it = mXXApiUtilMap.keySet().iterator();
        while (it.hasNext()) {
            Context key = it.next();
            // The caller's own context is compared by reference and skipped even if it is
            // finishing, so a call made during teardown still gets its helper back instead of
            // losing it mid-call.
            if (key != context && isGoneActivity(key)) {
                it.remove();
            }
        }
        // When no helper is found, either because the context is new or because its entry was
        // pruned, a fresh one is created and stored.
        XXApiUtil mInstance = mXXApiUtilMap.get(context);
        if (mInstance == null) {
            mInstance = new XXApiUtil(context);
            mXXApiUtilMap.put(context, mInstance);
        }
        return mInstance;
    }

    /**
     * Contexts that are not Activities, such as the application context, always return false here,
     * so their entries are never pruned.
     */
    private static boolean isGoneActivity(Context key) {
        if (!(key instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) key;
        // isChangingConfigurations is true while an Activity is being recreated, for example on
        // rotation, so its entry is dropped; the recreated Activity is a new object and gets its
        // own helper on its next getInstance call.
        return activity.isFinishing() || activity.isChangingConfigurations() || activity.isDestroyed();
    }

    /**
     * Two gates run in order: the local permission check, and only if it passes, a server check of
     * the user's live rights. The push screen opens only when both pass.
     */
    @Override
    public void checkPermissionAndPublish(final String sign, final XXNoticesBean noticesBean) {
        // When the local check fails, only a toast is shown and no request is sent.
        if (!XXUtil.isHavePermission(mContext)) {
            CustomToast.showToast(mContext, mContext.getString(R.string.xx_core_start_live_permission_camera_miss), 0);
        } else {
            // Variable.MOD_XX_USER_ID is read when this method is called, so it must already hold
            // the current user's id; getLivePermission below builds the same URL.
            String url = ModXingXiuApi.getLivePermission(Variable.MOD_XX_USER_ID);
            DataRequestUtil.getInstance(mContext).xxrequest(url, new DataRequestUtil.SuccessResponseListener() {
                @Override
                public void successResponse(String result) {
                    try {
                        // getBoolean throws JSONException when a key is missing or not a boolean,
                        // so a response lacking either field ends in the catch block and shows the
                        // failure toast.
                        JSONObject jsonObject = new JSONObject(result);
                        boolean liveRight = jsonObject.getBoolean("live_right");
                        boolean forbidLiving = jsonObject.getBoolean("forbid_living");
                        // live_right is tested before forbid_living. Example:
                        // {"live_right":false,"forbid_living":true} shows the start-permission
                        // message, while {"live_right":true,"forbid_living":true} shows the
                        // live-permission message.
                        if (!liveRight) {
                            CustomToast.showToast(mContext, mContext.getString(R.string.xx_core_start_live_permission_miss), 0);
                        } else if (forbidLiving) {
                            CustomToast.showToast(mContext, mContext.getString(R.string.xx_core_live_permission_miss), 0);
                        } else if (noticesBean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("notice_details", noticesBean);
                            // sign is passed through unchanged; "ModXingXiuLivePush" is the target
                            // handed to Go2Util.
                            Go2Util.startDetailActivity(mContext, sign, "ModXingXiuLivePush", null, bundle);
                        } else {
                            Go2Util.startDetailActivity(mContext, sign, "ModXingXiuLivePush", null, null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A response that cannot be parsed shows the same message as a failed
                        // request, so the user cannot tell the two cases apart.
                        CustomToast.showToast(mContext, mContext.getResources().getString(R.string.xx_core_start_live_permission_fail), 0);
                    }
                }
            }, new DataRequestUtil.ErrorResponseListener() {
                @Override
                public void errorResponse(String result) {
                    CustomToast.showToast(mContext, mContext.getString(R.string.xx_core_start_live_permission_fail), 0);
                }
            });
        }
    }

    /**
     * Shows a login hint, then hands off to LoginUtil under the "xxlive" tag. Only a successful
     * login continues into loginM2o with the same callback; on failure or cancel nothing runs, so
     * resultCallback is never called in those cases.
     */
    @Override
    public void goToFactoryLogin(final ResultCallback<String> resultCallback) {
        CustomToast.showToast(mContext, mContext.getString(R.string.login_need_hint), 100);
        LoginUtil.getInstance(mContext).goLogin("xxlive", new ILoginListener() {
            @Override
            public void onLoginSuccess(Context context) {
                // The outer instance is named explicitly so the call reaches this helper's
                // loginM2o, which uses this helper's mContext rather than the context passed to
                // the listener.
                XXApiUtil.this.loginM2o(resultCallback);
            }

            @Override
            public void onLoginFailure(Context context) {

            }

            @Override
            public void onLoginCancel(Context context) {

            }
        });
    }

    /**
     * Sends the host app's current user id, name, avatar and token, read from the
     * Variable.SETTING_USER_* statics at call time, so those must be filled before this runs.
     */
    @Override
    public void loginM2o(final ResultCallback<String> resultCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", Variable.SETTING_USER_ID);
        params.put("nick_name", Variable.SETTING_USER_NAME);
        params.put("avatar", Variable.SETTING_USER_AVATAR);
        params.put("access_token", Variable.SETTING_USER_TOKEN);
        DataRequestUtil.getInstance(mContext).xxpost(ModXingXiuApi.XX_CLIENT_LOGIN, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                // The user info is saved only when the body parses into an XXUserBean.
                XXUserBean xxUserBean = JsonUtil.getJsonBean(result, XXUserBean.class);
                if (xxUserBean != null) {
                    XXUtil.saveXXUserInfo(xxUserBean);
                }
                // This init call and onSuccess run on every success response, even when parsing
                // failed and nothing was saved, so onSuccess does not on its own prove that user
                // info was stored.
                ModXingXiuApi.getInstance().init(mContext);
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        }, params);
    }

    /**
     * Requests an IM token with "0" passed to getImToken. The visitor is registered with
     * XXLiveEngine and XXEngineManager, and a visitor record is saved; the raw body is then
     * returned.
     */
    @Override
    public void visitorLoginM2o(final ResultCallback<String> resultCallback) {
        DataRequestUtil.getInstance(mContext).xxrequest(ModXingXiuApi.getImToken("0"), new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                // An empty body reports onError("") and registers nothing.
                if (Util.isEmpty(result)) {
                    if (resultCallback != null) {
                        resultCallback.onError("");
                    }
                } else {
                    XXImTokenBean xxImTokenBean = JsonUtil.getJsonBean(result, XXImTokenBean.class);
                    // If the body does not parse, registration and saving are skipped, but
                    // onSuccess below is still called with the raw body.
                    if (xxImTokenBean != null) {
                        XXUserInfo xxUserInfo = new XXUserInfo();
                        xxUserInfo.setId(xxImTokenBean.getId());
                        // Name and portrait are set to empty strings; only the id and token come
                        // from the server.
                        xxUserInfo.setName("");
                        xxUserInfo.setPortrait("");
                        xxUserInfo.setToken(xxImTokenBean.getIm_token());
                        XXLiveEngine.registerLiveIMEngine(mContext, xxUserInfo);
                        XXEngineManager.get().register(xxUserInfo);
                        XXUserBean visitorBean = new XXUserBean();
                        // The saved record gets the fixed id -1, not the server id that was given
                        // to the IM engine above; only the token is shared between the two.
                        visitorBean.setId(-1);
                        visitorBean.setIm_token(xxImTokenBean.getIm_token());
                        XXUtil.saveXXUserInfo(visitorBean);
                    }
                    if (resultCallback != null) {
                        resultCallback.onSuccess(result);
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * The target id goes into the URL path, not the body; the map is sent empty. Example: userId
     * "42" produces XX_FOLLOW + "42/".
     */
    @Override
    public void follow(String userId, final AttentionListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        String url = ModXingXiuApi.XX_FOLLOW + userId + "/";
        DataRequestUtil.getInstance(mContext).xxpost(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                // When mContext is an Activity that is finishing, the toast and the listener are
                // both skipped, so the listener may never be called. Non-Activity contexts always
                // pass this check.
                if (!(mContext instanceof Activity) || !((Activity) mContext).isFinishing()) {
                    CustomToast.showToast(mContext, R.string.xx_core_interaction_follow_success, 0);
                    if (listener != null) {
                        listener.next(true);
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                // The same finishing check applies on failure, where the listener receives false.
                if (!(mContext instanceof Activity) || !((Activity) mContext).isFinishing()) {
                    CustomToast.showToast(mContext, R.string.xx_core_interaction_follow_fail, 0);
                    if (listener != null) {
                        listener.next(false);
                    }
                }
            }
        }, params);

    }

    /**
     * Mirrors follow with XX_UNFOLLOW + id + "/" and an empty map.
     */
    @Override
    public void unFollow(String id, final AttentionListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        String url = ModXingXiuApi.XX_UNFOLLOW + id + "/";
        DataRequestUtil.getInstance(mContext).xxpost(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (!(mContext instanceof Activity) || !((Activity) mContext).isFinishing()) {
                    CustomToast.showToast(mContext, R.string.xx_core_interaction_un_follow_success, 0);
                    if (listener != null) {
                        listener.next(true);
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                // Unlike the success path, the error path shows its toast and calls the listener
                // without checking whether the Activity is finishing.
                CustomToast.showToast(mContext, R.string.xx_core_interaction_un_follow_fail, 0);
                if (listener != null) {
                    listener.next(false);
                }
            }
        }, params);
    }

    /**
     * Sends the notice id under the "notice" key. Success is reported only if the Activity is not
     * finishing; failure is always reported with false.
     */
    @Override
    public void liveReserver(String noticeID, final ReverserCallbackListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("notice", noticeID);
        DataRequestUtil.getInstance(mContext).xxpost(ModXingXiuApi.XX_LIVE_RESERVER, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (!(mContext instanceof Activity) || !((Activity) mContext).isFinishing()) {
                    CustomToast.showToast(mContext, R.string.xx_live_living_bespeak_success_reserve, 0);
                    if (listener != null) {
                        listener.onResult(true);
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                CustomToast.showToast(mContext, mContext.getString(R.string.xx_live_living_bespeak_error_reserve), 0);
                if (listener != null) {
                    listener.onResult(false);
                }
            }
        }, params);
    }

    /**
     * Same shape as liveReserver, but against the cancel-reservation endpoint and with the cancel
     * messages.
     */
    @Override
    public void cancelliveReserver(String noticeID, final ReverserCallbackListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("notice", noticeID);
        DataRequestUtil.getInstance(mContext).xxpost(ModXingXiuApi.XX_LIVE_CANCEL_RESERVER, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (!(mContext instanceof Activity) || !((Activity) mContext).isFinishing()) {
                    CustomToast.showToast(mContext, R.string.xx_live_living_bespeak_success_cancel_reserve, 0);
                    if (listener != null) {
                        listener.onResult(true);
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                CustomToast.showToast(mContext, mContext.getString(R.string.xx_live_living_bespeak_error_cancel_reserve), 0);
                if (listener != null) {
                    listener.onResult(false);
                }
            }
        }, params);
    }

    /**
     * Sends the id as "content_id". An empty body is reported as onError("") rather than passed to
     * onSuccess.
     */
    @Override
    public void getRecordContentById(String id, final ResultCallback<String> resultCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content_id", id);
        DataRequestUtil.getInstance(mContext).xxpost(ModXingXiuApi.XX_GET_RECORD_CONTENT, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (Util.isEmpty(result)) {
                    if (resultCallback != null) {
                        resultCallback.onError("");
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(result);
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        }, params);
    }


    /**
     * Sends the id as "zhubo_number". An empty body is reported as onError(null), not onError(""),
     * so callers of this method must accept a null message.
     */
    @Override
    public void getLiveContentById(String id, final ResultCallback<String> resultCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("zhubo_number", id);
        DataRequestUtil.getInstance(mContext).xxpost(ModXingXiuApi.XX_GET_LIVE_CONTENT, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (Util.isEmpty(result)) {
                    if (resultCallback != null) {
                        resultCallback.onError(null);
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(result);
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        }, params);
    }

    /**
     * Uses the same "content_id" key as getRecordContentById but a different endpoint,
     * XX_GET_CONTENTS; an empty body becomes onError("").
     */
    @Override
    public void getNewsContents(String id, final ResultCallback<String> resultCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content_id", id);
        DataRequestUtil.getInstance(mContext).xxpost(ModXingXiuApi.XX_GET_CONTENTS, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (Util.isEmpty(result)) {
                    if (resultCallback != null) {
                        resultCallback.onError("");
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(result);
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        }, params);
    }

    /**
     * Hits the same permission URL as checkPermissionAndPublish but does no local check and no
     * parsing; the caller receives the raw JSON body.
     */
    @Override
    public void getLivePermission(final ResultCallback<String> resultCallback) {
        String url = ModXingXiuApi.getLivePermission(Variable.MOD_XX_USER_ID);
        DataRequestUtil.getInstance(mContext).xxrequest(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (Util.isEmpty(result)) {
                    if (resultCallback != null) {
                        resultCallback.onError("");
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(result);
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * userReqbean and its attachments are used directly, so either one being null throws
     * NullPointerException before any request is sent. The attachments are sent as a JSON string
     * inside the map, while the other fields go in as they are.
     */
    @Override
    public void requestForLiveRight(XXLiveRightBean userReqbean, final ResultCallback<String> resultCallback) {
        String url = ModXingXiuApi.getApplyForHostUrl(Variable.MOD_XX_USER_ID);
        HashMap<String, Object> params = new HashMap<>();
        params.put("realname", userReqbean.getRealname());
        params.put("phone", userReqbean.getPhone());
        params.put("idnum", userReqbean.getIdnum());
        params.put("attachments", userReqbean.getAttachments().toJSONString());
        params.put("reason", userReqbean.getReason());

        DataRequestUtil.getInstance(mContext).xxpost(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (Util.isEmpty(result)) {
                    if (resultCallback != null) {
                        resultCallback.onError("");
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(result);
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        }, params);

    }

    /**
     * Returns the status of the user's apply-for-host request as raw text; the URL depends on
     * Variable.MOD_XX_USER_ID, and an empty body becomes onError("").
     */
    @Override
    public void getApplyHostStatus(final ResultCallback<String> resultCallback) {
        String url = ModXingXiuApi.getApplyStatusUrl(Variable.MOD_XX_USER_ID);
        DataRequestUtil.getInstance(mContext).xxrequest(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (Util.isEmpty(result)) {
                    if (resultCallback != null) {
                        resultCallback.onError("");
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(result);
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * Sends "room_id" to XX_LEAVE_ROOM; an empty body becomes onError("").
     */
    @Override
    public void leaveLiveRoom(String roomId, final ResultCallback<String> resultCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", roomId);
        DataRequestUtil.getInstance(mContext).xxpost(ModXingXiuApi.XX_LEAVE_ROOM, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (Util.isEmpty(result)) {
                    if (resultCallback != null) {
                        resultCallback.onError("");
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(result);
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        }, params);
    }

    /**
     * A non-empty body is stored under "gift_list" before the callback runs, so it is cached even
     * when resultCallback is null. An empty body or a request error leaves any earlier stored
     * value untouched.
     */
    @Override
    public void initGiftList(final ResultCallback<String> resultCallback) {
        DataRequestUtil.getInstance(mContext).xxrequest(ModXingXiuApi.XX_GET_GIFT_LIST, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (!Util.isEmpty(result)) {
                    XXUtil.putDataIntoSp(mContext, "gift_list", result);
                    if (resultCallback != null) {
                        resultCallback.onSuccess(result);
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onError("");
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * Same caching pattern as initGiftList, stored under the "global_score" key.
     */
    @Override
    public void initGlobalScore(final ResultCallback<String> resultCallback) {
        DataRequestUtil.getInstance(mContext).xxrequest(ModXingXiuApi.XX_SCORE, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (!Util.isEmpty(result)) {
                    XXUtil.putDataIntoSp(mContext, "global_score", result);
                    if (resultCallback != null) {
                        resultCallback.onSuccess(result);
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onError("");
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * Same caching pattern, stored under the "currency_type" key.
     */
    @Override
    public void initCurrenyType(final ResultCallback<String> resultCallback) {
        DataRequestUtil.getInstance(mContext).xxrequest(ModXingXiuApi.XX_CURRENCY_TYPE, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (!Util.isEmpty(result)) {
                    XXUtil.putDataIntoSp(mContext, "currency_type", result);
                    if (resultCallback != null) {
                        resultCallback.onSuccess(result);
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onError("");
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * Same caching pattern, stored under the "extra_set" key.
     */
    @Override
    public void initExtraSetRule(final ResultCallback<String> resultCallback) {
        DataRequestUtil.getInstance(mContext).xxrequest(ModXingXiuApi.XX_EXTRA_SET, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (!Util.isEmpty(result)) {
                    XXUtil.putDataIntoSp(mContext, "extra_set", result);
                    if (resultCallback != null) {
                        resultCallback.onSuccess(result);
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onError("");
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * Same caching pattern, stored under the "comment_set" key.
     */
    @Override
    public void initCommentSet(final ResultCallback<String> resultCallback) {
        DataRequestUtil.getInstance(mContext).xxrequest(ModXingXiuApi.XX_COMMENT_SET, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (!Util.isEmpty(result)) {
                    XXUtil.putDataIntoSp(mContext, "comment_set", result);
                    if (resultCallback != null) {
                        resultCallback.onSuccess(result);
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onError("");
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * page is passed to the URL builder unchanged. Unlike the methods above, there is no
     * empty-body check, so an empty response reaches onSuccess.
     */
    @Override
    public void getAnchorIncome(String userId, int page, final ResultCallback<String> resultCallback) {
        String url = ModXingXiuApi.getAnchorIncomeUrl(userId, page);
        DataRequestUtil.getInstance(mContext).xxrequest(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * Paged pass-through: any body, empty or not, goes to onSuccess.
     */
    @Override
    public void getFansList(String userId, int page, final ResultCallback<String> resultCallback) {
        String url = ModXingXiuApi.getFansListUrl(userId, page);
        DataRequestUtil.getInstance(mContext).xxrequest(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * Paged pass-through of the fans-contribution list; no empty-body check.
     */
    @Override
    public void getFansContributeList(String userId, int page, final ResultCallback<String> resultCallback) {
        String url = ModXingXiuApi.getFansContributeUrl(userId, page);
        DataRequestUtil.getInstance(mContext).xxrequest(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * Raw pass-through of one notice's detail; the id only shapes the URL.
     */
    @Override
    public void getAnchorNoticeDetail(String id, final ResultCallback<String> resultCallback) {
        String url = ModXingXiuApi.getAnchorNoticeDetail(id);
        DataRequestUtil.getInstance(mContext).xxrequest(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * The notice id is carried only in the URL built by cancelAnchorNotice; the map sent with it
     * stays empty.
     */
    @Override
    public void cancelAnchorNotice(String id, final ResultCallback<String> resultCallback) {
        HashMap<String, Object> parameter = new HashMap<>();
        String url = ModXingXiuApi.cancelAnchorNotice(id);
        DataRequestUtil.getInstance(mContext).xxpost(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        }, parameter);
    }

    /**
     * Takes no arguments; the URL comes from getPushWebUrl at call time.
     */
    @Override
    public void getPushUrl(final ResultCallback<String> resultCallback) {
        DataRequestUtil.getInstance(mContext).xxrequest(ModXingXiuApi.getPushWebUrl(), new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * roomId is sent both as "room_id" and as "group_id". screen_mode is normalized to one of two
     * values before sending.
     */
    @Override
    public void createRoom(String roomId, String roomName, String roomCover, String screen_mode, final ResultCallback<String> resultCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", roomName);
        params.put("room_id", roomId);
        params.put("group_id", roomId);
        params.put("cover", roomCover);
        // Only the exact, case-sensitive string "landscape" is kept. null, "", "Landscape" and
        // "portrait" all end up as "vertical", so the first and last branches have the same
        // effect.
        if (TextUtils.isEmpty(screen_mode)) {
            params.put("screen_mode", "vertical");
        } else if (TextUtils.equals(screen_mode, "landscape")) {
            params.put("screen_mode", "landscape");
        } else {
            params.put("screen_mode", "vertical");
        }
        DataRequestUtil.getInstance(mContext).xxpost(ModXingXiuApi.getCreateRoomUrl(), new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        }, params);
    }

    /**
     * Sends "room_id" to XX_ENTER_ROOM and passes any body, empty or not, to onSuccess.
     */
    @Override
    public void enterRoom(String roomId, final ResultCallback<String> resultCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", roomId);
        DataRequestUtil.getInstance(mContext).xxpost(ModXingXiuApi.XX_ENTER_ROOM, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        }, params);
    }

    /**
     * The bucket name only shapes the URL; the token response is returned as raw text.
     */
    @Override
    public void getUploadToken(String bucket, final ResultCallback<String> resultCallback) {
        DataRequestUtil.getInstance(mContext).xxrequest(ModXingXiuApi.getUploadBucketTokenUrl(bucket), new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * Raw pass-through of a viewer's data; the id only shapes the URL.
     */
    @Override
    public void getWatcherData(String id, final ResultCallback<String> resultCallback) {
        DataRequestUtil.getInstance(mContext).xxrequest(ModXingXiuApi.getUserDataUrl(id), new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * An empty member list body is reported as onError(""), unlike getWatcherData above.
     */
    @Override
    public void getRoomMembers(String id, final ResultCallback<String> resultCallback) {
        DataRequestUtil.getInstance(mContext).xxrequest(ModXingXiuApi.getRoomMembersUrl(id), new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (!Util.isEmpty(result)) {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(result);
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onError("");
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * The caller's map is passed straight to xxpost; this method neither builds nor checks it.
     * targetId is an int here and only shapes the URL.
     */
    @Override
    public void sendGift(int targetId, HashMap<String, Object> params, final ResultCallback<String> resultCallback) {
        DataRequestUtil.getInstance(mContext).xxpost(ModXingXiuApi.getSendGiftUrl(targetId), new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        }, params);
    }

    /**
     * Sends "room_id" to the close-room URL; an empty body becomes onError("").
     */
    @Override
    public void closeRoom(String roomId, final ResultCallback<String> resultCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", roomId);
        DataRequestUtil.getInstance(mContext).xxpost(ModXingXiuApi.getCloseRoomUrl(), new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (!Util.isEmpty(result)) {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(result);
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onError("");
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        }, params);
    }

    /**
     * Takes no arguments; the URL comes from getAnchorInfoUrl.
     */
    @Override
    public void getAnchorInfo(final ResultCallback<String> resultCallback) {
        DataRequestUtil.getInstance(mContext).xxrequest(ModXingXiuApi.getAnchorInfoUrl(), new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * The notice list is not paged here, unlike getAnchorVideoList below.
     */
    @Override
    public void getAnchorNoticeList(String userId, final ResultCallback<String> resultCallback) {
        DataRequestUtil.getInstance(mContext).xxrequest(ModXingXiuApi.getMyNoticeListUrl(userId), new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * Paged pass-through with no empty-body check.
     */
    @Override
    public void getAnchorVideoList(String userId, int page, final ResultCallback<String> resultCallback) {
        String url = ModXingXiuApi.getAnchorVideoListUrl(userId, page);
        DataRequestUtil.getInstance(mContext).xxrequest(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * The notice id goes into the URL, and the caller-supplied fields are posted unchanged.
     */
    @Override
    public void editLiveNotice(String id, HashMap<String, Object> params, final ResultCallback<String> resultCallback) {
        String url = ModXingXiuApi.getEditNoticeDetailsUrl(id);
        DataRequestUtil.getInstance(mContext).xxpost(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        }, params);
    }

    /**
     * Posts the caller's map unchanged to the notices URL; any validation is left to the caller
     * and the server.
     */
    @Override
    public void publishLiveNotice(HashMap<String, Object> params, final ResultCallback<String> resultCallback) {
        DataRequestUtil.getInstance(mContext).xxpost(ModXingXiuApi.getLiveNoticesUrl(), new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        }, params);
    }

    /**
     * Paged list of anchors the user follows, returned raw.
     */
    @Override
    public void getFollowingAnchors(String userId, int page, final ResultCallback<String> resultCallback) {
        String url = ModXingXiuApi.getFollowAnchorUrl(userId, page);
        DataRequestUtil.getInstance(mContext).xxrequest(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * targetId is a String here, while sendGift takes an int; each is passed only to its own URL
     * builder.
     */
    @Override
    public void getSendGiftList(String targetId, int page, final ResultCallback<String> resultCallback) {
        String url = ModXingXiuApi.getSendGiftList(targetId, page);
        DataRequestUtil.getInstance(mContext).xxrequest(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * Fixed URL with no parameters; the response is passed through raw.
     */
    @Override
    public void getRecommendAnchors(final ResultCallback<String> resultCallback) {
        DataRequestUtil.getInstance(mContext).xxrequest(ModXingXiuApi.XX_COLUMN_USERS, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * Fixed URL XX_LIVE_CONTENTS with no parameters; any body goes to onSuccess.
     */
    @Override
    public void getMainLivingData(final ResultCallback<String> resultCallback) {
        DataRequestUtil.getInstance(mContext).xxrequest(ModXingXiuApi.XX_LIVE_CONTENTS, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * Fixed URL XX_COLUMN_CONTENTS with no parameters; any body goes to onSuccess.
     */
    @Override
    public void getMainPlaybackData(final ResultCallback<String> resultCallback) {
        DataRequestUtil.getInstance(mContext).xxrequest(ModXingXiuApi.XX_COLUMN_CONTENTS, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

    /**
     * page is handed to getMainNoticeUrl; the response is not checked for emptiness.
     */
    @Override
    public void getMainNoticeData(int page, final ResultCallback<String> resultCallback) {
        DataRequestUtil.getInstance(mContext).xxrequest(ModXingXiuApi.getMainNoticeUrl(page), new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String result) {
                if (resultCallback != null) {
                    resultCallback.onError(result);
                }
            }
        });
    }

}
