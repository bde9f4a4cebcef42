/*
 * Single-method listener that receives the new audio attach state as one boolean flag.
 */
package com.selrovel.zjxw.detail.callback

/**
 * description: 音频挂载状态变化监听
 */
interface OnAudioAttachStateChangeListener {
    fun onAudioAttachStateChanged(isAttached: Boolean)
}
