// Stand-in for the chat kit's (TUIKit, not served) service interface: a named service answers calls made through TUICore.callService.
package cn.com.torvavel.tencent.tuicore.interfaces;

import java.util.Map;

public interface ITUIService {
    Object onCall(String method, Map<String, Object> params);
}
