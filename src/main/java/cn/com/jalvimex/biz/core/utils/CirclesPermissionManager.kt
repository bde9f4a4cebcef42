/*
 * Shared singleton holding the logged-in user's circle permissions. initPermission clears the list
 * and, for logged-in users only, fills it when the task succeeds, so it stays null until then or
 * after a failure. hasBoardPermission requires non-empty board ids and codes; a board_ids value of
 * "-1" passes any board, and otherwise the bid's string form must appear in the comma-separated
 * list.
 */
package cn.com.jalvimex.biz.core.utils

import cn.com.jalvimex.biz.core.model.CirclesPermissionBean
import cn.com.jalvimex.biz.core.model.CirclesPermissionListBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.CirclesPermissionTask

class CirclesPermissionManager {
    companion object {
        @JvmStatic
        val instance: CirclesPermissionManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { CirclesPermissionManager() }
    }

    var permissionList: List<CirclesPermissionBean>? = null
    fun initPermission() {
        // Clearing before the login check leaves logged-out users with no permissions.
        permissionList = null
        if (!UserBiz.get().isLoginUser) return
        CirclesPermissionTask(object : APIExpandCallBack<CirclesPermissionListBean>() {
            override fun onSuccess(bean: CirclesPermissionListBean?) {
                permissionList = bean?.list
            }
        }).exe()
    }

    //是否有该板块的权限
    fun hasBoardPermission(bid: Long? = 0L, permission: CirclesPermissionBean?) =
        permission != null && !permission.board_ids.isNullOrEmpty() && !permission.codes.isNullOrEmpty()
                && (permission.board_ids == "-1" || permission.board_ids!!.split(",")
            .contains(bid.toString()))

}
