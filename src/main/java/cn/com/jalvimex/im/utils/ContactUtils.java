/*
 * Forwards success or error to an IUIKitCallback only when it is non-null, so callers can pass
 * null to ignore the result.
 */
package cn.com.jalvimex.im.utils;

import cn.com.jalvimex.im.tencent.tuicore.component.interfaces.IUIKitCallback;

/**
 * Null-safe relays for kit callbacks.
 */
public class ContactUtils {
    public static <T> void callbackOnSuccess(IUIKitCallback<T> callback, T data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    public static void callbackOnError(IUIKitCallback<?> callback, String module, int errCode, String errMsg) {
        if (callback != null) {
            callback.onError(module, errCode, errMsg);
        }
    }

    public static void callbackOnError(IUIKitCallback<?> callback, int errCode, String errMsg) {
        // Uses "" as the module when the caller gives none.
        callbackOnError(callback, "", errCode, errMsg);
    }
}
