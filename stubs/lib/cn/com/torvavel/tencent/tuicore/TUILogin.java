// Stand-in for the chat kit's (TUIKit, not served) login helper: keeps the app context and the app id,
// and hands init/login/logout to the served IM SDK (com.tencent.imsdk 5.1.62).
package cn.com.torvavel.tencent.tuicore;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

public class TUILogin {
    private static Context appContext;
    private static int sdkAppId;
    private static String userId;

    public static boolean init(Context context, int appId, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        appContext = context.getApplicationContext();
        sdkAppId = appId;
        return V2TIMManager.getInstance().initSDK(appContext, appId, config == null ? new V2TIMSDKConfig() : config, listener);
    }

    public static void unInit() {
        V2TIMManager.getInstance().unInitSDK();
        sdkAppId = 0;
        userId = null;
    }

    public static void login(String user, String userSig, V2TIMCallback callback) {
        V2TIMManager.getInstance().login(user, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                userId = user;
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    /** Without a kit login there is nothing to log out of, and the SDK is not asked. */
    public static void logout(V2TIMCallback callback) {
        if (userId == null) {
            if (callback != null) callback.onSuccess();
            return;
        }
        userId = null;
        V2TIMManager.getInstance().logout(callback);
    }

    /** True when the kit is logged in as this user. */
    public static boolean isLoginUser(String user) {
        return !TextUtils.isEmpty(user) && TextUtils.equals(user, userId);
    }

    public static String getLoginUser() {
        return userId;
    }

    public static int getSdkAppId() {
        return sdkAppId;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
