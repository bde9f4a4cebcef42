package cn.com.jalvimex.biz.core.utils;

/**
 * Result of device-fingerprint setup: either the idbox or an error code.
 */
public interface SmInitCallback {
    /**
     * 获取idbox
     */
    void onSuccess(String idbox);

    /**
     * @param code 错误码
     */
    void onError(int code);
}
