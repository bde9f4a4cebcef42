// Stand-in for the chat kit's (TUIKit, not served) event listener: receives events sent through TUICore.notifyEvent.
package cn.com.torvavel.tencent.tuicore.interfaces;

import java.util.Map;

public interface ITUINotification {
    void onNotifyEvent(String key, String subKey, Map<String, Object> params);
}
