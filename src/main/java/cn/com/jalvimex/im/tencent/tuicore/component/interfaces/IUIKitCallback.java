package cn.com.jalvimex.im.tencent.tuicore.component.interfaces;

/**
 * Result of a chat-kit operation: either onSuccess with the value or onError with the module, the
 * IM error code and its text. Both do nothing unless overridden.
 */
public abstract class IUIKitCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(String module, int errCode, String errMsg) {
    }
}
