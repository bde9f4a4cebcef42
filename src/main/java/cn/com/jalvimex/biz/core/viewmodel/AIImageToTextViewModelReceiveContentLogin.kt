/*
 * Handles a login-required content reply: clears cache unconditionally, opens login, emits null
 * and cancels the request, skipping the expired case's toast and session renewal.
 */
package cn.com.jalvimex.biz.core.viewmodel

import android.content.Context

import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.UserBiz

import com.selrovel.core.utils.UIUtils

/**
 * 处理AI图生文需要登录
 */
internal suspend fun AIImageToTextViewModel.receiveContentLogin(context:Context) {
    UserBiz.get().clearLocalCache()
    Nav.with(context).to(UIUtils.getStringById(R.string.router_path_login))
    mImageToTextSharedFlow.emit(null)
    cancelRequest()
}
