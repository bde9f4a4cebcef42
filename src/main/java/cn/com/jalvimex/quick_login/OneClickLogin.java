package cn.com.jalvimex.quick_login;

import android.app.Activity;
import android.content.Context;

import cn.com.jalvimex.quick_login.callback.OnLoginCallback;

/**
 * The project's wrapper around the one-key login SDK. The SDK here is a stand-in that gives no
 * token, so login hands straight over to the other login ways.
 */
public class OneClickLogin {
    private static String businessId;

    public static void init(Context context, String id) {
        businessId = id;
    }

    public static void login(Activity activity, OnLoginCallback callback) {
        if (callback != null) callback.onOtherLogin(false);
    }
}
