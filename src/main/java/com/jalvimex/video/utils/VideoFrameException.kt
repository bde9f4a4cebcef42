/*
 * A Throwable, not an Exception, that carries a message and a fixed serialVersionUID.
 */
package com.jalvimex.video.utils

/**
 * 视频帧异常
 */
class VideoFrameException(message: String?) : Throwable(message) {
    companion object {
        private const val serialVersionUID = -6994863153144564129L
    }
}
