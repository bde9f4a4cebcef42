package cn.com.jalvimex.biz.core.umeng;

/**
 * Result of binding a third-party account (auth type on success).
 */
public interface BindAccountListener {
    void onBindSuccess(String authType);

    void onBindFail(int code, String message);

    void onBindCancel();
}
