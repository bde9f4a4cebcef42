/*
 * Reports quick-login outcomes to the caller: a success bean, an error type with a message, or a
 * switch to another login method.
 */
package cn.com.jalvimex.quick_login.callback;

import cn.com.jalvimex.biz.core.model.ZBLoginBean;

public interface OnLoginCallback {
    /**
     * 登录
     */
    void onLoginSuccess(ZBLoginBean bean);

    void onError(int errorType, String message);

    void onOtherLogin(boolean isAuthPage);//用于是否进入授权页后点击其他登录方式

}
