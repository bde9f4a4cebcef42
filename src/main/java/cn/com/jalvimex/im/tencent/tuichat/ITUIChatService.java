/*
 * Declares the chat service contract by combining the service-call and notification interfaces and
 * redeclaring their event and call methods.
 */
package cn.com.jalvimex.im.tencent.tuichat;

import cn.com.torvavel.tencent.tuicore.interfaces.ITUINotification;
import cn.com.torvavel.tencent.tuicore.interfaces.ITUIService;

import java.util.Map;

public interface ITUIChatService extends ITUIService, ITUINotification {
    @Override
    void onNotifyEvent(String key, String subKey, Map<String, Object> params);

    /**
     * Dispatches on a method name with a map of parameters and returns an untyped result.
     */
    @Override
    Object onCall(String method, Map<String, Object> params);
}
