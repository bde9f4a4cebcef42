/*
 * Handles an expired-session reply to a content request: it may toast the server message, clears
 * user cache, marks the session expired, requests a new session, opens the login route, then emits
 * null and cancels the request.
 */
package cn.com.jalvimex.biz.core.viewmodel

import android.content.Context

import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.model.AICreateResponse
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.task.ApiInit
import cn.com.jalvimex.biz.core.utils.UserBiz

import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast

/**
 * 处理AI图生文登录失效
 */
internal suspend fun AIImageToTextViewModel.receiveContentExpired(context:Context, response:AICreateResponse) {
    if (UserBiz.get().ifValidSessionId()) {
        ZBToast.showShortText(context, response.message)
    }
    // Cache is cleared only for logged-in users.
    if (UserBiz.get().isLoginUser()) {
        UserBiz.get().clearLocalCache()
    }
    UserBiz.get().sessionExpired()
    ApiInit.createSession(context, null)
    Nav.with(context).to(UIUtils.getStringById(R.string.router_path_login))

    mImageToTextSharedFlow.emit(null)
    cancelRequest()
}
