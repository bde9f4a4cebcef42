/*
 * Wraps the IM SDK's init, login and chat-screen helpers behind static calls, and adds loginIM,
 * which turns an app account into an IM login. loginIM first checks the account and skips all work
 * when the SDK already reports that user as logged in. Otherwise it fetches an app id and a user
 * signature with UserSigTask, then initialises the SDK and logs in on an IO thread. Results of
 * that last step reach the optional caller callback on the main thread.
 */
package cn.com.jalvimex.biz.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.com.torvavel.tencent.config.TUIChatConfigs;
import cn.com.torvavel.tencent.tuicore.TUICore;
import cn.com.torvavel.tencent.tuicore.TUILogin;
import cn.com.jalvimex.biz.core.model.UserSigBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.UserSigTask;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TUIUtils {

    /**
     * Must run before login: loginIM calls it ahead of TUIUtils.login. Here it only forwards to
     * TUILogin.
     */
    public static void init(Context context, int sdkAppID, @Nullable V2TIMSDKConfig configs, @Nullable V2TIMSDKListener timSdkListener) {
        TUILogin.init(context, sdkAppID, configs, timSdkListener);
    }

    /**
     * Wraps the callback so that a null one is allowed. The SDK always receives a non-null
     * listener, and results are passed through unchanged.
     */
    public static void login(String userId, String userSig, V2TIMCallback callback) {
        TUILogin.login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null)
                    callback.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                if (callback != null)
                    callback.onSuccess();
            }
        });
    }

    /**
     * Unlike login, the callback goes to TUILogin unwrapped.
     */
    public static void logout(V2TIMCallback v2TIMCallback) {
        TUILogin.logout(v2TIMCallback);
    }

    /**
     * Fire-and-forget form: no callback is given, so every result is dropped.
     */
    public static void loginIM(String account) {
        loginIM(account, null);
    }

    public static void loginIM(String account, V2TIMCallback loginCallback) {
        // Both early exits run before any network call and on the caller's thread. An empty
        // account fails at once with code 500.
        if (TextUtils.isEmpty(account)) {
            if (loginCallback != null)
                loginCallback.onError(500, "未登录");
            return;
        }

        // Comparing against getLoginUser avoids a second signature request and re-login when the
        // same account is already signed in. A different account goes on to a fresh login.
        if (TextUtils.equals(V2TIMManager.getInstance().getLoginUser(), account)) {
            if (loginCallback != null)
                loginCallback.onSuccess();
            return;
        }

        new UserSigTask(new APIExpandCallBack<UserSigBean>() {
            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
                // The task reports (message, code) while the SDK callback takes (code, message),
                // so the arguments are swapped here and the server's code passes through.
                if (loginCallback != null)
                    loginCallback.onError(code, message);
            }

            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(UserSigBean bean) {
                // A usable reply needs a non-empty, all-digit app id. isDigitsOnly does not bound
                // its size, so an id such as 99999999999 passes here but cannot be parsed as an
                // int.
                if (bean == null || TextUtils.isEmpty(bean.getAppid()) || !AppUtils.isDigitsOnly(bean.getAppid())) {
                    if (loginCallback != null)
                        loginCallback.onError(500, "未登录");
                    return;
                }
                Observable.create(emitter -> {
                    // Initialisation runs inside the Observable, so it happens on the IO scheduler
                    // chosen below and before the login that depends on it. It is repeated on
                    // every login that gets this far.
                    TUIUtils.init(UIUtils.getApplication(), Integer.parseInt(bean.getAppid()), null, null);
                    // Turns the chat general config off each time the SDK is set up for a login.
                    TUIChatConfigs.getInstance().getGeneralConfig().setEnabled(false);

                    // With no signature the stream still emits, so the caller is told of success
                    // after init alone, without a login attempt.
                    if (TextUtils.isEmpty(bean.getUser_sig())) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext("");
                            emitter.onComplete();
                        }
                    } else
                        TUIUtils.login(account, bean.getUser_sig(), new V2TIMCallback() {
                            // A refused login reaches loginCallback.onError on the main thread,
                            // with the SDK's code; nothing is emitted, so onSuccess is not called.
                            @Override
                            public void onError(int code, String desc) {
                                if (!emitter.isDisposed()) {
                                    if (loginCallback != null)
                                        AndroidSchedulers.mainThread().scheduleDirect(() -> loginCallback.onError(code, desc));
                                    emitter.onComplete();
                                }
                            }

                            @Override
                            public void onSuccess() {
                                if (!emitter.isDisposed()) {
                                    emitter.onNext("");
                                    emitter.onComplete();
                                }
                            }
                        });
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            // Runs on the main thread because of observeOn. The emitted empty
                            // string is only a signal and its value is ignored.
                            if (loginCallback != null)
                                loginCallback.onSuccess();
                        }, throwable -> {
                            // The throwable path, such as a parseInt failure, reports the same
                            // failure as an unusable signature.
                            if (loginCallback != null)
                                loginCallback.onError(500, "未登录");
                        });
            }
        }).exe();
    }

    public static void unInit() {
        TUILogin.unInit();
    }

    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }

    /**
     * chatType travels as a string under "chatType", so a receiver reads it with getString. 1
     * starts TUIC2CChatActivity and 2 starts TUIGroupChatActivity. Any other value builds the
     * bundle but starts nothing.
     */
    public static void startChat(String chatId, String chatName, int chatType) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putString("chatType", chatType + "");
        if (chatType == 1) {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        } else if (chatType == 2) {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        }
    }

    public static void startActivity(String componentName, Bundle param) {
        TUICore.startActivity(componentName, param);
    }

}
