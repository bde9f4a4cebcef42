/*
 * Single-method listener that receives the new author attach state as one boolean flag.
 */
package com.selrovel.zjxw.detail.callback

/**
 * description: 作者状态监听
 */
interface OnAuthorAttachStateChangeListener {

    fun onAuthorAttachStateChanged(isAttached: Boolean)
}
